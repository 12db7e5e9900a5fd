/*
 * Callbacks for taps on the home loading view's error and create actions.
 */
package com.solbevio.allstudy.module.home.view

interface IHomeLoading {
    fun onErrorClick()
    fun onCreateClick()
}
