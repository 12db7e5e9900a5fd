/*
 * Creates a new HomePermissionDialog on every call, so no instance is reused.
 */
package com.solbevio.allstudy.module.live

import com.solbevio.allstudy.module.home.view.HomePermissionDialog

object LiveFragmentHomePermissionFactory : () -> HomePermissionDialog {
    override fun invoke() = HomePermissionDialog()
}
