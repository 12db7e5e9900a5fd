/*
 * Base fragment that watches the activity-wide login result and routes each new result to
 * overridable hooks for state change, logout, success and failure. It also owns a loading dialog
 * that is built when the view is created and released when the view is destroyed. It subscribes to
 * the component registry for the fragment's whole lifetime so that token-expiry messages hide the
 * loader and log the account out.
 */
package com.tallania.login

import android.os.Bundle
import android.view.View
import android.widget.EvnelorLoadingDialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.tallania.login.vm.LoginViewModel
import com.yy.evnelor.infrastructure.fragment.ExtraFragment
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager

import base.account.login.LoginInfo

import shared.core.kit.logging.logger.Logger2
import base.platform.common.event.account.TokenExpireEvent

import base.core.event.bus.ComponentRegistry

import tv.athena.annotation.MessageBinding

abstract class LoginStateFragment : ExtraFragment() {

    companion object {

        //用于初始化 loginResult ,只是个初始化不跟包外使用互通
        private val defaultResult = LoginInfo(false, -9999, "init")
    }

    private fun isLifecycleDestroyed(): Boolean {
        return lifecycle.currentState == Lifecycle.State.DESTROYED
    }

    /**
     * A new provider is built on each access, but because it is scoped to the activity, every
     * fragment of that activity gets the same LoginViewModel; requireActivity throws if the
     * fragment is detached.
     */
    private val loginViewModel: LoginViewModel
        get() = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)

    private var loadingDialog: EvnelorLoadingDialog? = null

    /**
     * 用于控制流程
     * 如果 loginResult 和 livedata 下次更新的 result 为同一个引用，代表两次状态一致，
     * 不执行后续流程逻辑
     */
    var loginResult: LoginInfo? = defaultResult
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration spans onCreate to onDestroy, longer than the view, so onTokenExpire can
        // arrive while loadingDialog is null; hideLoading's safe call then does nothing.
        ComponentRegistry.register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        ComponentRegistry.unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hiding before dropping the reference keeps a dialog that is still showing from outliving
        // the view.
        loadingDialog?.hideLoading()
        loadingDialog = null
    }

    @MessageBinding
    fun onTokenExpire(event: TokenExpireEvent) {
        hideLoading()
        EvneLorManager.accountService().logout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog is rebuilt on every view creation to pair with its release in onDestroyView.
        createLoadingDialog()

        super.onViewCreated(view, savedInstanceState)

        //用于控制流程
        //如果 loginResult 和 livedata 下次更新的 result 为同一个引用，代表状态一致，不执行 onLoginSuccess 等逻辑
        if (loginResult == defaultResult) {
            loginResult = loginViewModel.loginResultLiveData().value
        }

        loginViewModel.loginResultLiveData().observe(viewLifecycleOwner, { result ->
            if (loginResult === result) {
                Logger2.log("LoginStateFragment") {
                    "skip! equals:${loginResult == result} or viewHasDestroyed:${isLifecycleDestroyed()}"
                }
                return@observe
            }
            // The old value is captured before loginResult is overwritten at the end, so the hooks
            // still see the previous state.
            val fromResult = loginResult

            onLoginStateChanged(fromResult, result)
            // A null result means logged out.
            if (result == null) {
                onLogout()
            } else if (result.isSucceed) {
                onLoginSuccess(result)
            } else if (!result.isSucceed) {
                onLoginFailed(result)
            }

            loginResult = result
        })

    }

    open fun onLoginStateChanged(previous: LoginInfo?, current: LoginInfo?) {
        Logger2.log("LoginStateFragment") { "previous:$previous,current:$current on:$this" }
    }

    open fun onLogout() {
        Logger2.log("LoginStateFragment") { "onLoginOut:$this" }
        // Navigation state is reset first, then the login screen is opened.
        NavManager.reset()
        EvneLorManager.navService().startLogin()

    }

    open fun onLoginSuccess(loginResultData: LoginInfo) {
        Logger2.log("LoginStateFragment") { "onLoginSuccess:$loginResultData on:$this" }
    }

    open fun onLoginFailed(loginResultData: LoginInfo) {
        Logger2.log("LoginStateFragment") { "onLoginFailed:$loginResultData on:$this" }
    }

    private fun createLoadingDialog() {
        // If the fragment is not attached, no dialog is made and every loading call is a no-op.
        val context = activity ?: return
        loadingDialog = EvnelorLoadingDialog(context).apply {
            setCancelable(false)
        }
    }

    /**
     * Dialog显示 Loading
     */
    fun showLoading() {
        loadingDialog?.showLoading()
    }

    fun hideLoading() {
        loadingDialog?.hideLoading()
    }

    fun setLoadingBackground(isShowBg: Boolean) {
        loadingDialog?.loadingShowBg(isShowBg)
    }
}
