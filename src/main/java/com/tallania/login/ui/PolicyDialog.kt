/*
 * Shows a consent dialog with the terms and privacy text, in which each document's name opens that
 * document when tapped. onViewReady builds the text before wiring the buttons. Agreeing stores a
 * "hasAgreePolicy" flag in the global prefs and closes the dialog. Declining finishes the host
 * activity.
 */
package com.tallania.login.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lib.ui.text.span.setClickSpan as setClick
import app.common.core.prefs.SharedPrefsHolder
import com.tallania.login.util.PrivacyAndUserAgreeUtil
import com.yy.login.R
import com.yy.evnelor.infrastructure.fragment.BaseDialogFragment
import com.yy.evnelor.utils.HardwareUtils
import kotlinx.android.synthetic.main.dialog_privacy.*

class PolicyDialog : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_privacy, container, false)
    }

    // Returns true when the device language from HardwareUtils starts with "zh" in any letter
    // case, e.g. "zh-CN" or "ZH".
    fun isChinese(context: Context): Boolean {
        val language = HardwareUtils.getLanguage(context)
        return language.startsWith("zh", true)
    }

    override fun onViewReady() {
        // Back presses and outside taps cannot close the dialog, so the user has to press one of
        // the two buttons.
        isCancelable = false
        setupPolicyText()
        setupButtons()
    }

    fun setupButtons() {
        agreePrivacy.setOnClickListener {
            SharedPrefsHolder.getGlobalPrefs().edit().putBoolean("hasAgreePolicy", true).apply()
            dismissAllowingStateLoss()
        }
        disagree.setOnClickListener {
            activity?.finish()
        }
    }

    fun setupPolicyText() {

        val template = getString(R.string.privacy_dialog_text)
        val userAgreement = getString(R.string.our_terms)
        val privacy = getString(R.string.privacy_policy)

        policyTitle.text = "$userAgreement & $privacy"
        if (isChinese(requireContext())) {
            policyTitle.gravity = Gravity.START
            policyContent.gravity = Gravity.START
        }
        // The template takes the agreement name as its first format argument and the privacy name
        // as its second.
        val text = String.format(template, userAgreement, privacy)
        val spannableText = SpannableString(text)

        // Each span covers the first place its name appears in the formatted text, from that index
        // to the index plus the name's length.
        text.indexOf(userAgreement).let { index ->
            spannableText.setClick(index, index + userAgreement.length) {
                PrivacyAndUserAgreeUtil.openUserAgreement()
            }
        }

        text.indexOf(privacy).let { index ->
            spannableText.setClick(index, index + privacy.length) {
                PrivacyAndUserAgreeUtil.openPrivacyPolicy()
            }
        }

        policyContent.text = spannableText
        policyContent.highlightColor = Color.TRANSPARENT
        // LinkMovementMethod makes the click spans respond to taps. The transparent highlight
        // above hides the tint on a pressed link.
        policyContent.movementMethod = LinkMovementMethod.getInstance()
    }

}
