/*
 * Returns the host activity's default ViewModel factory on each call, for building view models
 * lazily.
 */
package com.solbevio.allstudy.module.live

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LiveFragmentActivityFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
