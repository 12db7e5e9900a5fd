/*
 * Handles the result of a partner-invite request on the main thread, choosing a reaction by the
 * bean's code. Success shows a toast, several codes only rewrite the message with a localized
 * string, code 10006 opens a dialog offering to invite again, and any other code toasts the
 * message. A view model is chosen by the live flag from the current fragment and is used only by
 * that dialog's OK action. The same bean, possibly with its message changed, is returned once the
 * coroutine finishes.
 */
package com.solbevio.allstudy.module.user.util

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.viewmodel.LiveUserViewModel
import com.solbevio.allstudy.module.user.vm.PartnerViewModel
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.widget.dialog.DialogLinkManager
import com.yy.evnelor.widget.dialog.OkCancelDialogListener
import lib.base.kit.widget.LoadingDialog2
import base.core.kit.util.ResourceUtils
import base.common.core.ui.dialog.OkCancelDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import common.util.toast.ToastUtil

class AddPartnerUtil {
    suspend fun dealErrorCode(baseBean: BaseBean?, uid: Long, isFromLive: Boolean = false): BaseBean? {
        // Dispatchers.Main lets the block show toasts and dialogs; await suspends the caller until
        // the block returns the bean.
        return GlobalScope.async(Dispatchers.Main) {
            val viewModel: ViewModel?
            if (isFromLive) {
                // viewModels is a lazy delegate, so .value gets or creates the fragment-scoped
                // model; the result is null when no fragment is current.
                viewModel = NavManager.getCurrentFragment()?.viewModels<LiveUserViewModel>()?.value
            } else {
                viewModel = NavManager.getCurrentFragment()?.viewModels<PartnerViewModel>()?.value
            }
            // Depending on the result code: toast, replace the message, or ask to invite again
            when (baseBean?.code) {
                0 -> {
                    ToastUtil.show(R.string.invite_success)
                }
                10004 -> {
                    // For 10004, 10005 and 10007 only msg is replaced; no toast is shown here.
                    baseBean?.msg = ResourceUtils.getString(R.string.invite_but_blocked)
                }
                10005 -> {
                    baseBean?.msg = ResourceUtils.getString(R.string.invite_but_block_other)

                }
                10007 -> {
                    baseBean?.msg = ResourceUtils.getString(R.string.partner_over_3)
                }
                // 10006 shows the same partner_over_3 text as 10007, but in a dialog whose OK
                // button re-sends the invite with true as the last argument.
                10006 -> {
                    if (NavManager.getCurrentFragment()?.context != null) {
                        val linkManager =
                            DialogLinkManager(NavManager.getCurrentFragment()?.context)
                        val dialog = OkCancelDialog("",ResourceUtils.getString(R.string.partner_over_3),
                        ResourceUtils.getString(R.string.Cancel), ResourceUtils.getString(R.string.invite_text),
                        object : OkCancelDialogListener{
                            override fun onOk() {
                                LoadingDialog2.setShowing(true)
                                if (isFromLive){
                                    (viewModel as? LiveUserViewModel)?.operatePartner(uid, 0, true)
                                }else{
                                    (viewModel as? PartnerViewModel)?.operatePartner(uid, true)
                                }

                            }
                            override fun onCancel() {
                                linkManager.dismiss()
                            }
                        })

                        linkManager.show(dialog)
                    }
                }
                else -> {
                    // A null bean or null msg lands here and toasts the fallback text.
                    ToastUtil.show(baseBean?.msg ?: "invite failed")
                }
            }
            return@async baseBean
        }.await()
    }
}
