// Stand-in for anko-coroutines' bg (no registry here serves Anko): runs the block on a background
// thread and hands back its result as a Deferred.
package org.jetbrains.anko.coroutines.experimental

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

fun <T> bg(block: () -> T): Deferred<T> = GlobalScope.async(Dispatchers.IO) { block() }
