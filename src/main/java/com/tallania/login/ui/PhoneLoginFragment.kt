/*
 * Collects a phone number and country calling code for SMS login, then asks PhoneViewModel to send
 * a verification code and navigates to VerifyCodeFragment. initViews binds the views and
 * listeners, and on CN builds it can show the policy dialog and make the policy text clickable.
 * Two TextWatchers on the number field toggle the clear and send buttons and insert grouping
 * spaces as the user types. On send, validatePhoneInput strips the spaces, parses the code from
 * the area label and stores both in the activity-scoped PhoneViewModel, whose country code
 * LiveData in turn updates that label. onResume focuses the input and opens the keyboard unless
 * the policy dialog was shown; destroying the view clears the login state, and finishFragment
 * resets PhoneViewModel.
 */
package com.tallania.login.ui

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.tallania.login.LoginStateFragment
import com.tallania.login.util.CountryUtils
import com.tallania.login.util.PrivacyAndUserAgreeUtil
import com.tallania.login.util.SoftInputKeyBoardUtil
import com.tallania.login.vm.LoginViewModel
import com.tallania.login.vm.PhoneViewModel
import com.yy.login.R
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.utils.ToastUtils

import lib.ui.text.span.setClickSpan
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import lib.base.core.utils.CacheUtils
import app.common.core.prefs.SharedPrefsHolder

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * "Phone login" fragment
 *
 */
class PhoneLoginFragment : LoginStateFragment() {
    private var areaCodeText: TextView? = null
    private var phoneNumberInput: EditText? = null
    private var delNumButton: View? = null
    private var policyText: TextView? = null
    private var getSmsButton: TextView? = null
    /**
     * Starts at 86 when AppEnv reports the CN region and 11 otherwise, but validatePhoneInput
     * overwrites it from the area label before every send, so the label decides what is sent.
     */
    private var countryCode: Int = if (AppEnv.isCnRegion()) 86 else 11
    /**
     * Holds digits only, with grouping spaces removed; validatePhoneInput sets it and
     * isPhoneLengthValid reads it.
     */
    private var phoneNumber = ""
    // A flag to indicate whether the policy dialog has been shown or not
    private var policyDialogShown = false


    /**
     * Both view models are scoped to the host activity, so values written here outlive this
     * fragment and are shared with other fragments of the same activity that use
     * activityViewModels.
     */
    private val phoneViewModel: PhoneViewModel by activityViewModels()
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.white)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
    ): View? {
        // CN builds inflate a separate layout, which must carry the same view ids that initViews
        // and initListener look up.
        return inflater.inflate(
            if (AppEnv.isCnBuild()) R.layout.fragment_phone_login_cn else R.layout.fragment_phone_login,
            container, false
        )
    }

    override fun onDestroyView() {
        // Clears the activity-scoped login state before the view is torn down, because the view
        // model outlives this view and would otherwise keep the old value.
        loginViewModel.loginState().value = null
        super.onDestroyView()
    }

    override fun onPause() {
        CacheUtils.hideKeyboard(requireActivity())
        super.onPause()
    }

    override fun onResume() {
        // Runs in the fragment's lifecycleScope, so the delayed keyboard request is cancelled if
        // the fragment is destroyed during the wait.
        lifecycleScope.launch {
            // Skip focusing the phone input while the policy dialog is shown.
            if (policyDialogShown) {
                return@launch
            }

            // requestFocus only succeeds on a focusable view, so both focus flags are set first.
            phoneNumberInput?.isFocusable = true
            phoneNumberInput?.isFocusableInTouchMode = true
            phoneNumberInput?.requestFocus()
            // Wait 150 ms before showing the soft keyboard.
            delay(150)
            SoftInputKeyBoardUtil.showSoftInput2(phoneNumberInput!!)
        }
        super.onResume()
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        areaCodeText = view?.findViewById(R.id.phone_area)
        phoneNumberInput = view?.findViewById(R.id.phone_number)
        delNumButton = view?.findViewById(R.id.del_num_btn)
        policyText = view?.findViewById(R.id.policy_text)
        getSmsButton = view?.findViewById(R.id.get_sms_btn)
        getSmsButton?.background = ResourcesCompat.getDrawable(
            resources,
            if (AppEnv.isCnBuild()) R.drawable.bg_get_sms_cn else R.drawable.bg_get_sms,
            null
        )
        initListener()
        if (AppEnv.isCnBuild()) {
            // Only showPolicyDialog sets this flag, so on a fresh instance a CN build always
            // reaches both calls, and the policy text is made clickable whether or not the dialog
            // actually appears.
            if (!policyDialogShown) {
                // The policy dialog is shown at most once per instance of the fragment.
                showPolicyDialog()
                setPolicyText()
            }
        }

        if (AppEnv.isCnBuild()) {

            // CN builds always show +86, while other builds start from
            // CountryUtils.defaultAreaCode(); the countryCodeData observer can later replace
            // either label.
            areaCodeText?.text = "+86"
        } else {
            areaCodeText?.text = "+${CountryUtils.defaultAreaCode()}"
        }

    }

    /**
     * Binds appropriate handlers to the click and text change events of on-screen elements.
     */
    @SuppressLint("SetTextI18n")
    private fun initListener() {
        view?.findViewById<View>(R.id.back)?.setOnClickListener { finishFragment() }
        // Validation must run first, because it fills phoneNumber and countryCode and stores them
        // in PhoneViewModel before the send request and the navigation.
        getSmsButton?.setOnClickListener {
            if (validatePhoneInput()) {
                EvneLorManager.getInstance().setCountryCode(countryCode.toString())
                // Phone input is valid, go to the verification code page
                Logger2.log(TAG) { "startVerifyCode" }

                phoneViewModel.sendVerifyCode(countryCode, phoneNumber, false)
                NavManager.navigate(VerifyCodeFragment::class)
            }
        }
        areaCodeText?.setOnClickListener {
            if (!AppEnv.isCnBuild()) {
                // go to the country selection page
                CacheUtils.hideKeyboard(requireActivity())
                NavManager.navigate(CountrySelectFragment::class)
            }
        }
        // Uses viewLifecycleOwner, so initListener must run after the view exists;
        // validatePhoneInput also writes this LiveData, which rewrites the label with the same
        // value.
        phoneViewModel.countryCodeData().observe(viewLifecycleOwner) { newCountryCode ->
            areaCodeText?.text = "+${newCountryCode}"
        }
        phoneNumberInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Send is enabled once the formatted text reaches 12 characters, or 13 when
            // CountryUtils.isLongPhoneFormat() is true. With the two inserted spaces that means 10
            // or 11 digits; for example, "138 0013 8000" is 13 characters. Non-CN builds also grey
            // out the button label while it is disabled.
            override fun afterTextChanged(s: Editable?) {
                delNumButton?.visibility =
                    if (s != null && !s.isNullOrBlank()) View.VISIBLE else View.GONE
                val isTwValidPhoneNumber = s != null && s.length >= if (CountryUtils.isLongPhoneFormat()) 13 else 12

                getSmsButton?.isEnabled = isTwValidPhoneNumber
                if (!AppEnv.isCnBuild()) {
                    getSmsButton?.setTextColor(if (isTwValidPhoneNumber) Color.BLACK else resources.getColor(
                        R.color.color_999999))
                }
            }

        })
        phoneNumberInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Inserts grouping spaces after the 3rd and 8th characters. Typing "123" (before is 0,
            // length 3) becomes "123 ". Text that ends up as "1234" without a space becomes "123
            // 4" under the second rule. Deleting the trailing space leaves "123" unchanged,
            // because before is 1.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    return
                }
                val s2 = StringBuilder(s.toString())

                // When nothing was removed, add a space after the 3rd and the 8th character.
                if (before == 0 && (s2.length == 3 || s2.length == 8)) {
                    s2.append(' ')
                }

                // Ensure that spaces are placed at the right positions in the edit box.
                if ((s2.length == 4 || s2.length == 9) && s2[s2.length - 1] != ' ') {
                    s2.insert(s2.length - 1, ' ')
                }

                // Update the edit box in case of changes.
                if (s2.toString() != s.toString()) {
                    phoneNumberInput?.setText(s2.toString())
                    phoneNumberInput?.setSelection(s2.toString().length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        delNumButton?.setOnClickListener {
            // Clearing the text fires the watchers, which hide this button and disable send.
            phoneNumberInput?.setText("")
        }
    }

    /**
     * Shows and sets logic for the policy dialog.
     */
    private fun showPolicyDialog() {
        // If user has agreed to the terms, do not show the dialog.
        val sp: SharedPreferences =
            SharedPrefsHolder.preferences()
        // Once the preference is true, the dialog is skipped and the flag stays false, so onResume
        // still focuses the input.
        if (sp.getBoolean("hasAgreePolicy", false)) {
            policyDialogShown = false

            return
        }
        val policyDialog = PolicyDialog()
        policyDialog.show(childFragmentManager, "PolicyDialog")
        // With the flag set, onResume skips focusing the input and opening the keyboard.
        policyDialogShown = true
    }

    /**
     * Display set up for the elements of the policy text.
     */
    private fun setPolicyText() {
        val policyText = getString(R.string.by_signup_tip)
        val ourTerms = getString(R.string.our_terms)
        val privacyPolicy = getString(R.string.privacy_policy)
        val spannableString = SpannableString(policyText)
        // Both link strings must occur within by_signup_tip; indexOf takes the first occurrence,
        // and each span covers exactly that substring.
        val startIndex = policyText.indexOf(ourTerms)
        val endIndex = startIndex + ourTerms.length
        spannableString.setClickSpan(startIndex, endIndex, true) {
            PrivacyAndUserAgreeUtil.openUserAgreement()
        }
        val startIndex2 = policyText.indexOf(privacyPolicy)
        val endIndex2 = startIndex2 + privacyPolicy.length
        spannableString.setClickSpan(startIndex2, endIndex2, true) {
            PrivacyAndUserAgreeUtil.openPrivacyPolicy()
        }

        this.policyText?.text = spannableString
        // LinkMovementMethod lets the click spans receive taps, and the transparent highlight
        // colour removes the tint on a tapped link.
        this.policyText?.movementMethod = LinkMovementMethod()
        this.policyText?.highlightColor = Color.TRANSPARENT
    }

    /**
     * Checks phone input for validity.
     */
    private fun validatePhoneInput(): Boolean {
        // Remove spaces from the phone number
        phoneNumber = phoneNumberInput?.text.toString().replace(" ", "")
        // If the label does not parse as an integer after dropping '+', validation returns false
        // without a toast; for example, "+86" gives 86.
        countryCode = areaCodeText?.text.toString().removePrefix("+").toIntOrNull() ?: return false
        // isDigitsOnly rejects anything left after space removal, such as other separators.
        if (TextUtils.isDigitsOnly(phoneNumber) && isPhoneLengthValid()) {
            // Store the phone input in the view model.
            phoneViewModel.setPhone(phoneNumber)
            phoneViewModel.countryCodeData().value = countryCode
            return true
        } else {
            // A non-digit number and a wrong length both lead to this same toast.
            ToastUtils.showToast(context, getString(R.string.invalid_phone_number), 0)
            return false
        }
    }

    /**
     * Checks to see if phone number input length is valid.
     */
    private fun isPhoneLengthValid(): Boolean {
        // Code 86 needs exactly 11 digits, while any other code accepts 10 or 11, so "0212345678"
        // passes under 44 but fails under 86.
        if (countryCode == 86) {
            return phoneNumber.length == 11
        }
        return phoneNumber.length in 10..11
    }

    /**
     * Resets the phone view model; when [AppEnv.isCnBuild] is set the host activity is finished,
     * otherwise the base behaviour is used.
     */
    override fun finishFragment(): Boolean {
        // PhoneViewModel is reset before either exit path runs.
        phoneViewModel.reset()

        val backToMainPage = if (AppEnv.isCnBuild()) {
            activity?.finish()
            true
        } else {
            super.finishFragment()
        }

        return backToMainPage
    }

    companion object {
        /**
         * Log tag for the Logger2 call made when a send starts.
         */
        private const val TAG = "PhoneLoginFragment"
    }
}
