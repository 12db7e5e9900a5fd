/*
 * A base dialog fragment whose dismiss() always allows state loss.
 */
package androidx.fragment.app

open class EvnelorXDialogFragment : DialogFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }
}
