/*
 * Login screen offering Facebook, Google and phone sign-in, a terms sentence with tappable links,
 * a logo that can open environment settings, and a first-launch policy dialog. initViews wires
 * these parts and then subscribes to the activity-scoped LoginViewModel. loginState drives the
 * loading indicator and the cancel toast. userWrapper chooses between the ban notice, the study
 * room and identity binding. onLoginSuccess passes a sign-in result's code and token to the view
 * model, whose state changes the observers then act on.
 */
package com.tallania.login.ui

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.tallania.login.LoginStateFragment
import com.tallania.login.util.PrivacyAndUserAgreeUtil
import com.tallania.login.util.TextViewBottomLineUtil
import com.tallania.login.vm.LoginViewModel
import com.tallania.login.vm.LoginViewModel.LoginState
import com.yy.login.R
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.dialog.OkCancelDialogListener
import base.account.login.LoginInfo
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import shared.core.kit.config.AppConfig2
import app.common.core.prefs.SharedPrefsHolder
import base.common.core.ui.dialog.OkCancelDialog
import network.util.NetworkUtils2
import tv.athena.widget.DrawableCenterTextView
import tv.athena.widget.image.CircleImageView

class LoginFragment : LoginStateFragment() {

    companion object {
        const val TAG = "LoginFragment"
    }

    /** 标记是否已显示政策对话框 */
    private var policyDialogShown = false

    /** 环境设置 logo 连续点击次数 */
    private var envClickCount: Int = 0
    
    /** 协议文本，用于显示可点击的协议内容 */
    private val policyText = SpannableStringBuilder()

    // 下划线工具类实例
    private val bottomLineUtil = TextViewBottomLineUtil()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return inflater.inflate(R.layout.fragment_login_layout, container, false)
    }

    override fun initViews() {
        // Resetting the counter here makes logo taps count again from zero each time the views are
        // initialized.
        envClickCount = 0
        
        // 设置条款文本
        setupPolicyText()
        
        // 设置点击事件
        setupClickListeners()
        
        // 首次启动登录时显示隐私政策弹窗
        if(!AppEnv.isPolicyAgreed() && !policyDialogShown){
            showPolicyDialogIfNeeded()
            // The terms text is built a second time after the dialog is shown. setupPolicyText
            // clears policyText first, so the repeat does not duplicate it.
            setupPolicyText()
        }

        // 观察ViewModel状态
        observeViewModel()
    }

    /**
     * 设置可点击的协议文本
     */
    private fun setupPolicyText() {
        // policyText is a field reused across calls, so it must be emptied before appending.
        policyText.clear()
        
        val mainText = getString(R.string.by_signup_tip)
        val userAgreementText = getString(R.string.our_terms)
        val privacyPolicyText = getString(R.string.privacy_policy)

        // 找到协议文本的位置
        val authorizedEndIndex = mainText.indexOf(userAgreementText)
        // authorizedEndIndex is where the user-agreement phrase starts, so this is where it ends.
        // For example, in "By signing up you accept Terms and Privacy" the phrase Terms runs from
        // 25 to 30, and Privacy runs from 35 to 42. The text between them is " and ". Both phrases
        // must appear in mainText, terms first; otherwise indexOf gives -1 and the substring
        // bounds become invalid.
        val protocolStartIndex = authorizedEndIndex + userAgreementText.length
        val robotStartIndex = mainText.indexOf(privacyPolicyText)
        val robotEndIndex = robotStartIndex + privacyPolicyText.length
        
        // 第一部分：开头到用户协议之前
        val part1 = mainText.substring(0, authorizedEndIndex)
        // Plain text up to the first link; each link is appended as a span by
        // TextViewBottomLineUtil.
        policyText.append(part1)
        
        // 第二部分：用户协议文本（可点击）
        bottomLineUtil.appendClickableText(
            policyText,
            requireActivity(),
            userAgreementText,
            object : TextViewBottomLineUtil.OnClickSpanLinkListener {
                override fun onClick(view: View) {
                    PrivacyAndUserAgreeUtil.openUserAgreement()
                }
            }
        )
        
        // 第三部分：协议到隐私政策之间
        val part2 = mainText.substring(protocolStartIndex, robotStartIndex)
        policyText.append(part2)
        
        // 第四部分：隐私政策文本（可点击）
        bottomLineUtil.appendClickableText(
            policyText,
            requireActivity(),
            privacyPolicyText,
            object : TextViewBottomLineUtil.OnClickSpanLinkListener {
                override fun onClick(view: View) {
                    PrivacyAndUserAgreeUtil.openPrivacyPolicy()
                }
            }
        )
        
        // 第五部分：隐私政策到结尾
        val part4 = mainText.substring(robotEndIndex)
        policyText.append(part4)
        
        // 应用文本
        view?.findViewById<TextView>(R.id.policy_text)?.apply {
            text = policyText
            highlightColor = 0  // 去除点击时的背景色

            // LinkMovementMethod is what makes the clickable spans react to taps. If the fragment
            // has no view yet, the safe calls skip this block, and policyText is built but not
            // shown.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * 配置所有事件监听器
     */
    private fun setupClickListeners() {
        // Logs the configured server time each time the listeners are set up.
        Logger2.info(TAG) { AppConfig2.config.serverTime }

        requireView().findViewById<CircleImageView>(R.id.logo).apply {
            setOnClickListener {
                // Taps count only while environment setting is enabled. The first tap only shows a
                // toast. The second tap and every later one also open environment settings, since
                // the counter is reset only in initViews.
                if(AppEnv.isEnvSettingEnabled()) {
                    envClickCount += 1
                    ToastUtils.showToast(requireContext(), "点击2下去环境设置，您已经点击${envClickCount}",Toast.LENGTH_SHORT)
                    if(envClickCount > 1){
                        EvneLorManager.instance.navigator.startEnvSetting()
                    }
                }
            }
        }

        // fb登录
        requireView().findViewById<DrawableCenterTextView>(R.id.facebook_login_btn).setOnClickListener {
            activity?.let {
                // Each sign-in button checks connectivity first; return@let leaves only this block
                // after the no_net toast.
                if (!NetworkUtils2.isNetworkAvailable(AppEnv.appContext)) {
                    ToastUtils.showToast(requireContext(), getString(R.string.no_net), Toast.LENGTH_LONG)
                    return@let
                }

                // Facebook sign-in goes through the shared login service with type "fb". The
                // CANCEL branch below maps a platform of "fb" or "gg" to a display name.
                EvneLorManager.instance.loginService.loginByType("fb")
            }
        }

        // phone登录
        requireView().findViewById<ImageView>(R.id.phone_login_btn).setOnClickListener {
            activity?.let {
                if (!NetworkUtils2.isNetworkAvailable(AppEnv.appContext)) {
                    ToastUtils.showToast(requireContext(), getString(R.string.no_net), Toast.LENGTH_LONG)
                    return@let
                }

                loginViewModel.selectedPlatform.value = "phone"
                // The loading flag is cleared before opening the phone screen.
                loginViewModel.isLoading.value = false
                Logger2.debug(TAG){ "startPhoneLogin" }
                // 显示手机号登录界面
                NavManager.navigate(PhoneLoginFragment::class)
            }
        }

        // Google登录按钮点击事件
        requireView().findViewById<ImageView>(R.id.google_login_btn).setOnClickListener {
            activity?.let {
                if (!NetworkUtils2.isNetworkAvailable(AppEnv.appContext)) {
                    ToastUtils.showToast(requireContext(), getString(R.string.no_net), Toast.LENGTH_LONG)
                    return@let
                }

                EvneLorManager.instance.loginService.loginByType("gg")
            }
        }
    }

    /**
     * 显示隐私政策弹窗（如果需要）
     */
    private fun showPolicyDialogIfNeeded(){
        val sharedPrefs = SharedPrefsHolder.instance
        // A stored hasAgreePolicy of true skips the dialog even when AppEnv reports that the
        // policy is not agreed, and policyDialogShown stays false.
        if (sharedPrefs.prefs.getBoolean("hasAgreePolicy", false)) {
            policyDialogShown = false
            return
        }
        
        // 显示隐私政策和用户协议弹窗
        val policyDialog = PolicyDialog()
        // Showing the dialog through childFragmentManager ties it to this fragment rather than the
        // activity.
        policyDialog.show(childFragmentManager, "PolicyDialog")
        policyDialogShown = true
    }

    // ViewModel
    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * 观察ViewModel状态变化
     */
    private fun observeViewModel() {
        // Both observers are bound to viewLifecycleOwner, so they are removed together with the
        // view.
        loginViewModel.loginState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                LoginState.LOGING -> {
                    setLoadingBackground(true)
                }
                LoginState.CANCEL -> {
                    hideLoading()

                    // An unknown platform gives an empty name; for example, "gg" produces "Google
                    // " followed by the cancel tip.
                    val tipStr: String = when(loginViewModel.platform.value){
                        "gg" -> "Google"
                        "fb" -> "Facebook"
                        else -> ""
                    }
                    ToastUtils.showToast(context, "${tipStr} ${getString(R.string.login_cancel_tip)}", Toast.LENGTH_SHORT)
                    // 重置一下state
                    loginViewModel.loginState.value = LoginState.NONE

                }
                LoginState.FAILED -> {
                    // For the phone platform, a failure leaves the loading indicator as it is.
                    if(loginViewModel.platform.value != "phone"){
                        hideLoading()
                    }
                }
                else -> hideLoading()
            }
        })

        loginViewModel.userWrapper.observe(viewLifecycleOwner, Observer { it ->
            it?.let{
                // The branch depends on loginState at the moment userWrapper changes, not on the
                // wrapper itself.
                if(loginViewModel.loginState.value == LoginState.BANNED){
                    // 此用户被封
                    val banInfo = it.banInfo
                    if (banInfo != null) {
                        val dialog = OkCancelDialog("", banInfo.banContent,"", getString(R.string.btn_ok), false, object:
                            OkCancelDialogListener {
                            override fun onOk() {
                                // OK dismisses through the dialog link manager; cancel does
                                // nothing.
                                getDialogLinkManager().dismiss()
                            }

                            override fun onCancel() {

                            }
                        })

                        getDialogLinkManager().show(dialog)
                    } else {
                        ToastUtils.showToast(context, "your account has been banned!", Toast.LENGTH_SHORT)
                    }

                    // Logout runs whether the ban was shown as a dialog or as a toast.
                    EvneLorManager.instance.loginService.logout()
                } else{
                    // 登录成功
                    if(it?.userInfo?.studyLevel?.id ?: -1 > 0 ){
                        // A positive studyLevel id counts as bound. A missing userInfo, level or
                        // id becomes -1 through the elvis, so it goes to identity binding, as does
                        // an id of 0. hasBindStatus is stored before navigating either way.
                        SharedPrefsHolder.instance.prefs.edit().putBoolean("hasBindStatus", true).apply()

                        EvneLorManager.instance.navigator.startStudyRoom()
                    }else{
                        SharedPrefsHolder.instance.prefs.edit().putBoolean("hasBindStatus", false).apply()

                        // 跳转年龄身份
                        EvneLorManager.instance.navigator.startBindIdentity()
                    }
                }
            }
        })
    }

    /**
     * Finishes the whole hosting activity rather than this fragment alone, then reports true.
     */
    override fun finishFragment(): Boolean {
        // 直接关闭当前activity
        activity?.finish()
        return true
    }

    override fun onLoginSuccess(loginResultData: LoginInfo) {
        super.onLoginSuccess(loginResultData)
        // Only non-phone results start the server login, and only when isLoggingIn is not true;
        // null counts as not logging in. The state is set to LOGING first, so the observer shows
        // loading before startLogin runs.
        if(loginViewModel.platform.value != "phone"){
            if(loginViewModel.isLoggingIn.value != true) {
                loginViewModel.loginState.value = LoginState.LOGING
                loginViewModel.startLogin(loginResultData.code, loginResultData.token)
            }
        }
    }
}
