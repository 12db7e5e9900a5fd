/*
 * Holds a keyboard-state listener contract and a static helper that asks the input method service
 * to show the soft keyboard for a given view.
 */
package com.tallania.login.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import shared.core.kit.AppEnv
import java.util.ArrayList

/**
 * 软键盘状态变化监听工具类
 */
class SoftInputKeyBoardUtil {
    /**
     * 软键盘状态变化监听 */
    public interface OnSoftKeyboardStateChangedListener {
        public fun OnSoftKeyboardStateChanged(
            softKeyBoardState: Boolean,
            softKeyboardHeight: Int,
            isHide: Boolean
        )
    }

    private var listeners: ArrayList<OnSoftKeyboardStateChangedListener> = arrayListOf()

    private var keyboardShown = false


    /**
     * 通过 view 弹出软键盘
     */
    companion object {
        /**
         * Gets the InputMethodManager from the application context, so no Activity is needed. It
         * requests forced display for the view, which should be focusable and attached for the
         * request to take effect.
         */
        public fun showSoftInput2(view: View) {
            (AppEnv.appContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }
    }
}
