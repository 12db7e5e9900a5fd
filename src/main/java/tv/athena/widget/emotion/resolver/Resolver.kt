/*
 * Declares a single operation that takes a TextView together with a Spannable.
 */
package tv.athena.widget.emotion.resolver

import android.text.Spannable
import android.widget.TextView

interface Resolver {
    fun resolve(smileTextView: TextView, spannableString: Spannable)
}
