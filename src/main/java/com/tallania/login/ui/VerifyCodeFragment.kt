/*
 * Runs the screen where the user types a four-digit SMS code to finish phone login. The phone
 * number and country code come from the activity-scoped PhoneViewModel, and the confirm button
 * sends the joined digits back through it. LoginViewModel's LiveData drive the loading state, ban
 * handling and navigation after login, while PhoneViewModel's LiveData drive the resend countdown.
 * Four EditTexts each feed onDigitChanged, which records the digit, moves focus forward and
 * enables confirm only when filledCount is exactly four. When the view is destroyed, the shared
 * login state is reset to NONE, and a FAILED state also clears the temporary user id and the
 * country code.
 */
package com.tallania.login.ui

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import base.account.login.LoginInfo
import shared.account.session.UserSession
import app.account.login.widget.setOnDelKeyPress
import lib.base.core.utils.CacheUtils
import shared.core.kit.logging.logger.Logger2
import app.common.core.prefs.SharedPrefsHolder
import base.common.core.ui.dialog.OkCancelDialog
import com.tallania.login.LoginStateFragment
import com.tallania.login.util.CountryUtils
import com.tallania.login.util.SoftInputKeyBoardUtil
import com.tallania.login.vm.LoginViewModel
import com.tallania.login.vm.PhoneViewModel
import com.yy.login.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.dialog.OkCancelDialogListener
import kotlinx.android.synthetic.main.fragment_login_verify.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerifyCodeFragment : LoginStateFragment() {

    /**
     * Scoped to the hosting activity, so these are the same PhoneViewModel and LoginViewModel
     * instances other fragments in that activity use, and they outlive this fragment's view.
     */
    private val phoneViewModelLazy by activityViewModels<PhoneViewModel>()

    private val loginViewModelLazy by activityViewModels<LoginViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_login_verify, container, false)
    }

    override fun onDestroyView() {
        // The view models outlive this view, and LiveData hands its last value to new observers,
        // so the result and state are cleared before the view goes away.
        loginViewModel.loginResult.value = null
        when (loginViewModel.loginState.value) {
            LoginViewModel.LoginState.FAILED -> {
                // Only a FAILED login drops the temporary user id and country code; every other
                // state keeps them.
                UserSession.setTempUserId(0)
                CountryUtils.setCountryCode("")
            }
            else -> {}
        }
        loginViewModel.loginState.value = LoginViewModel.LoginState.NONE
        super.onDestroyView()
    }

    private val loginViewModel
        get() = loginViewModelLazy


    private val phoneViewModel
        get() = phoneViewModelLazy

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        initObserver()
        initListener()
        // Formats the number held in PhoneViewModel; see formatPhoneNumber for the expected
        // length.
        tv_user_phone_number.text = formatPhoneNumber()
    }

    override fun onPause() {
        // Hides the soft keyboard whenever the screen stops being in the foreground.
        CacheUtils.dismissInput(requireActivity())
        super.onPause()

    }

    override fun onResume() {
        // Focuses the first field, waits 150 ms and then opens the keyboard on it; the coroutine
        // is tied to lifecycleScope, so it is cancelled if the lifecycle ends first.
        lifecycleScope.launch {
            et_verify1.requestFocus()
            delay(150)
            SoftInputKeyBoardUtil.showSoftInput2(et_verify1)
        }
        super.onResume()
    }

    private fun formatPhoneNumber(): String {
        val phone = phoneViewModel.phoneNumber
        val countryCode = phoneViewModel.countryCode.value
        // Groups the number as 3, 4 and the rest, e.g. code "86" and "13812345678" give "+86 138
        // 1234 5678"; the number needs at least 7 characters or substring throws.
        return "+" + countryCode + " " + phone.substring(0, 3) + " " + phone.substring(3, 7) + " " +
                phone.substring(7)
    }

    private fun initListener() {
        tv_retry_send_verify_code?.setOnClickListener {
            val countryCode = phoneViewModel.countryCode.value
            // Resends only when a country code is set; otherwise the tap does nothing.
            countryCode?.run {
                phoneViewModel.sendVerifyCode(
                    countryCode,
                    phoneViewModel.phoneNumber,
                    false
                )
            }
        }

        iv_back?.setOnClickListener {
            finishFragment()
        }

        // Each watcher passes the next field and its own index 0 to 3 to onDigitChanged; the
        // fourth passes null because there is no field after it.
        et_verify1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onDigitChanged(et_verify2, s, 0)

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }
        })


        et_verify2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onDigitChanged(et_verify3, s, 1)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        et_verify3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onDigitChanged(et_verify4, s, 2)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        et_verify4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onDigitChanged(null, s, 3)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // A delete key on a later field clears every earlier field and sends focus back to the
        // first, and each cleared field's watcher then runs onDigitChanged with blank text.
        et_verify4.setOnDelKeyPress {
            et_verify3.setText("")
            et_verify2.setText("")
            et_verify1.setText("")
            et_verify1.requestFocus()

        }

        et_verify3.setOnDelKeyPress {
            et_verify2.setText("")
            et_verify1.setText("")
            et_verify1.requestFocus()
        }

        et_verify2.setOnDelKeyPress {
            et_verify1.setText("")
            et_verify1.requestFocus()
        }


        tv_verify_ok.setOnClickListener {
            CacheUtils.dismissInput(requireActivity())
            // Setting LOGING first makes the loginState observer show the loading background while
            // verification runs.
            loginViewModel.loginState.value = LoginViewModel.LoginState.LOGING
            // Joins the digits in field order, e.g. "1", "2", "3", "4" give "1234".
            val code = codeDigits.joinToString("")
            val countryCode = phoneViewModel.countryCode.value
            countryCode?.run {
                phoneViewModel.verifyCode(countryCode, phoneViewModel.phoneNumber, code)
            }
        }

    }

    /**
     * Goes up on each non-blank text change and down on each blank one, with no bounds; confirm is
     * enabled only when it equals 4.
     */
    private var filledCount = 0;
    /**
     * One digit per input field, indexed as the watchers pass it; a slot is written only when its
     * field becomes non-blank.
     */
    private val codeDigits = Array(4) { "" }


    private fun initObserver() {
        // Result of sending the SMS: a non-zero code resets the send state and shows a failure
        // toast, while zero starts the resend countdown.
        loginViewModel.authResult.observe(viewLifecycleOwner, Observer {
            it?.run {
                Logger2.info("VerifyCodeFragment") {
                    "get sms result ${this.getResultCode()} des ${this.description}"
                }
                if (this.getResultCode() != 0) {
                    phoneViewModel.resetSendState()
                    ToastUtils.showToast(context, getString(R.string.send_sms_failed), 0)

                } else {
                    phoneViewModel.startCountDown()
                }
            }

        })

        // Each countdown update switches between the resend link and the remaining seconds.
        phoneViewModel.smsResult.observe(viewLifecycleOwner, Observer {
            it?.run {
                Logger2.info("VerifyCodeFragment") { "mSendVerificationType result ${it}" }
                updateCountDownView(this.canResend, this.countDownText)
            }
        })

        // Any state other than LOGING, including null, hides the loading view.
        loginViewModel.loginState.observe(viewLifecycleOwner, Observer {
            if (it == LoginViewModel.LoginState.LOGING) {
                setLoadingBackground(true)
            } else {
                hideLoading()
            }
        })

        loginViewModel.userWrapper.observe(viewLifecycleOwner, Observer {
            it?.run {
                // A banned account shows the ban text in a dialog, or a toast if there is no ban
                // info, then logs out and returns so none of the navigation below runs.
                if (loginViewModel.loginState.value == LoginViewModel.LoginState.BANNED) {
                    val banInfo = it.banInfo
                    if (banInfo != null) {
                        val banDialog =
                                OkCancelDialog(
                                    "",
                                    banInfo.banContent,
                                    "",
                                    getString(R.string.btn_ok),
                                    false,
                                    object : OkCancelDialogListener {
                                        override fun onOk() {
                                            getDialogLinkManager().dismissDialog()
                                        }

                                        override fun onCancel() {

                                        }

                                    }
                                )
                        getDialogLinkManager().showDialog(banDialog)

                    } else {
                        ToastUtils.showToast(
                                context,
                                "your account has been banned!",
                                0
                        )
                    }
                    EvneLorManager.instance.account.logout()
                    return@Observer
                }

                // True only for a non-null study level id above zero, e.g. 3 gives true, while 0
                // or a missing user info gives false.
                val hasBindStatus =
                        it.userInfo?.studyLevel?.id.run {
                            if (this != null && this > 0) {
                                true
                            } else {
                                false
                            }
                        }

                run {
                    // Saves the result under "hasBindStatus" before navigating to either the study
                    // room or the identity binding screen.
                    if (hasBindStatus) {
                        //bind identity
                        SharedPrefsHolder.instance.sharedPreferences.edit()
                                .putBoolean("hasBindStatus", true).apply()
                        NavManager.navigate()
                        EvneLorManager.instance.navigator.startStudyRoom()
                    } else {
                        //not bind identity
                        SharedPrefsHolder.instance.sharedPreferences.edit()
                                .putBoolean("hasBindStatus", false).apply()
                        EvneLorManager.instance.navigator.startBindIdentity()

                    }
                }


            }
        })
    }


    @SuppressLint("SetTextI18n")
    private fun updateCountDownView(canResend: Boolean, countDown: String) {
        // The resend link and the countdown pair hide each other, e.g. canResend false with "42"
        // hides the link and shows "42s".
        tv_retry_send_verify_code.visibility = if (canResend) View.VISIBLE else View.GONE
        tv_count_down.visibility = if (canResend) View.GONE else View.VISIBLE
        tv_count_down_tip.visibility = if (canResend) View.GONE else View.VISIBLE
        if (!canResend) {
            tv_count_down.text = "${countDown}s"
        }
    }


    /**
     * Called from the watchers with the field's text: non-blank text stores the digit and moves
     * focus to nextView, and blank text lowers the count without touching codeDigits.
     */
    private fun onDigitChanged(nextView: EditText?, s: Editable?, index: Int) {
        //change to next view
        if (!s.isNullOrBlank()) {
            filledCount += 1
            codeDigits[index] = s.toString()
            nextView?.requestFocus()
        } else {
            filledCount -= 1
        }
        tv_verify_ok.isEnabled = (filledCount == 4)
    }

    override fun onLoginSuccess(loginResultData: LoginInfo) {
        super.onLoginSuccess(loginResultData)
        // After the base handling, starts the app login with the uid and token from the
        // verification result.
        loginViewModel.login(loginResultData.uid, loginResultData.token)
    }

    override fun onLoginFailed(loginResultData: LoginInfo) {
        super.onLoginFailed(loginResultData)

        // Shows the error and clears all four fields; each clear runs onDigitChanged with blank
        // text before focus returns to the first field.
        code_error.visibility = View.VISIBLE
        et_verify1.setText("")
        et_verify2.setText("")
        et_verify3.setText("")
        et_verify4.setText("")
        et_verify1.requestFocus()
    }

    companion object


}
