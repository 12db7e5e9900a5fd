package base.common.core.widget.dialog

/** A row of SimpleBottomDialog: its text, an optional text colour and what a tap does (given the text). */
class SheetItem(val text: String, val textColor: Int? = null, val onClick: ((String) -> Unit)? = null)
