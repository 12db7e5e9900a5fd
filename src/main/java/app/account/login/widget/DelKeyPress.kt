package app.account.login.widget

import android.view.KeyEvent
import android.widget.EditText

/** Runs onDel when the delete key goes down in this box; the box still handles the key itself. */
fun EditText.setOnDelKeyPress(onDel: () -> Unit) = setOnKeyListener { _, keyCode, event ->
    if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) onDel()
    false
}
