/*
 * Returns the same captured fragment on every call, acting as a fragment producer.
 */
package com.solbevio.allstudy.module.live

import androidx.fragment.app.Fragment

class LiveFragmentViewModelsFragment5(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
