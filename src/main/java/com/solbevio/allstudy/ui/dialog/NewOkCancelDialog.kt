/*
 * Confirm dialog whose title, message, button labels, colors and cancelability are fixed at
 * construction and applied once the view exists. Button clicks go to an optional listener together
 * with this dialog, so the listener decides whether to dismiss it.
 */
package com.solbevio.allstudy.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import com.solbevio.allstudy.R

class NewOkCancelDialog (
    private val title: CharSequence? = null, private val message: CharSequence? = null,
    private val okText: CharSequence? = null, @ColorInt private val okColor: Int = Color.parseColor("#0091FF"),
    private val cancelText: CharSequence? = null, @ColorInt private val cancelColor: Int = Color.parseColor("#53535A"),
    private val cancelable: Boolean = true,
    private val listener: OkCancelListener? = null
    ) : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_ok_cancel_color_link_dialog, container, false)
    }

    /**
     * These views are looked up in onViewCreated and stay null before then.
     */
    private var titleView : TextView ?= null
    private var messageView : TextView ?= null
    private var cancelButton : TextView ?= null
    private var okButton : TextView ?= null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView = view.findViewById(R.id.title)
        messageView = view.findViewById(R.id.message)
        cancelButton = view.findViewById(R.id.btn_cancel)
        okButton = view.findViewById(R.id.btn_ok)

        titleView?.text = title
        messageView?.text = message

        // A null or blank cancel label hides that button entirely, so passing only okText gives a
        // single-button dialog.
        if (cancelText.isNullOrBlank()) {
            cancelButton?.visibility = View.GONE
        } else {
            cancelButton?.visibility = View.VISIBLE
            cancelButton?.text = cancelText
            cancelButton?.setTextColor(cancelColor)
            cancelButton?.setOnClickListener {
                // Clicking does not dismiss the dialog by itself; with no listener the tap has no
                // effect.
                listener?.onCancel(this)
            }
        }

        if (okText.isNullOrBlank()) {
            okButton?.visibility = View.GONE
        } else {
            okButton?.visibility = View.VISIBLE
            okButton?.text = okText
            okButton?.setTextColor(okColor)
            okButton?.setOnClickListener {
                listener?.onOk(this)
            }
        }



        // Set on each view creation, so back presses and outside taps follow the constructor flag.
        isCancelable = cancelable
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
