package base.common.core.ui.dialog

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.yy.evnelor.framework.R
import com.yy.evnelor.widget.dialog.OkCancelDialogListener
import shared.core.kit.AppEnv

/**
 * A message with an OK and a Cancel button, on the current activity. A blank button text hides
 * that button; the buttons only call the listener, which dismisses the dialog.
 */
class OkCancelDialog(
    title: CharSequence?, message: CharSequence?, cancelText: CharSequence?, okText: CharSequence?,
    cancelable: Boolean = true, listener: OkCancelDialogListener? = null
) : Dialog(AppEnv.currentActivity(), R.style.DialogGeneralStyle) {

    constructor(title: CharSequence?, message: CharSequence?, cancelText: CharSequence?, okText: CharSequence?,
                listener: OkCancelDialogListener?) : this(title, message, cancelText, okText, true, listener)

    init {
        setContentView(R.layout.layout_ok_cancel_dialog)
        setCancelable(cancelable)
        bind(R.id.title, title, null)
        bind(R.id.message, message, null)
        bind(R.id.btn_cancel, cancelText) { listener?.onCancel() }
        bind(R.id.btn_ok, okText) { listener?.onOk() }
    }

    private fun bind(id: Int, text: CharSequence?, onClick: (() -> Unit)?) {
        val view = findViewById<TextView>(id)
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        view.text = text
        onClick?.let { click -> view.setOnClickListener { click() } }
    }
}
