/*
 * Returns the host activity's ViewModelStore when invoked, so resulting view models live in its
 * scope.
 */
package com.solbevio.allstudy.module.live

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LiveFragmentActivityStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
