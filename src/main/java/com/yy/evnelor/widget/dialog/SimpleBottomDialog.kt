/*
 * Shows a bottom sheet dialog built from constructor arguments: an optional title, cancel and
 * confirm buttons, and a list of tappable text rows. The layout is inflated in onCreateView and
 * filled in onViewReady, which hides the title or a button whenever its text is null or blank,
 * wires the buttons to the listener's onCancel and onOk, and then appends one row per SheetItem.
 */
package com.yy.evnelor.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yy.evnelor.framework.R
import com.yy.evnelor.infrastructure.fragment.BaseBottomDialogFragment
import lib.core.app.util.display.DensityUtils
import base.common.core.widget.dialog.SheetItem
import kotlinx.android.synthetic.main.dialog_simple_bottom.*

class SimpleBottomDialog(private val title: String? = null, private val cancelText: String? = null, private val confirmText: String? = null, private val items: List<SheetItem> = emptyList(), private val listener: OkCancelDialogListener? = null) : BaseBottomDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_simple_bottom, container, false)
    }

    override fun onViewReady() {
        if (title.isNullOrBlank()) {
            dialog_title.visibility = View.GONE
            // The divider follows the title's visibility, so a dialog without a title shows no
            // divider either.
            dv_1.visibility = View.GONE
        } else {
            dialog_title.visibility = View.VISIBLE
            dialog_title.text = title

            dv_1.visibility = View.VISIBLE
        }

        if (cancelText.isNullOrBlank()) {
            cancel_btn.visibility = View.GONE
        } else {

            cancel_btn.visibility = View.VISIBLE
            cancel_btn.text = cancelText

            cancel_btn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The buttons only call the listener; nothing here dismisses the dialog, and
                    // with a null listener a tap does nothing.
                    listener?.onCancel()
                }

            })
        }

        if (confirmText.isNullOrBlank()) {
            confirm_btn.visibility = View.GONE

        } else {

            confirm_btn.visibility = View.VISIBLE
            confirm_btn.text = confirmText

            confirm_btn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener?.onOk()
                }

            })

        }
        addItems(items)
    }

    fun addItems(itemlist: List<SheetItem>) {
        itemlist.forEach {
            // Each item becomes a full-width, centred TextView added to dialog_content in list
            // order; calling addItems again appends rows rather than replacing them.
            val textView = TextView(context)

            textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textView.setPadding(0, DensityUtils.dp2px(15), 0, DensityUtils.dp2px(15))
            textView.gravity = Gravity.CENTER

            textView.text = it.text

            // An item with a null textColor falls back to the common blue colour resource.
            textView.setTextColor(it.textColor ?: textView.resources.getColor(R.color.color_common_blue))
            textView.textSize = 15f

            // Each row gets its own listener holding its item, so a tap reports that row's text.
            textView.setOnClickListener(ItemClickListener(it))

            dialog_content.addView(textView)

        }
    }

    /** Hands the item's text to the item's own click callback, if it has one. */
    class ItemClickListener(val item: SheetItem) : View.OnClickListener {
        override fun onClick(v: View?) {
            item.onClick?.invoke(item.text)
        }

    }
}
