/*
 * A dialog fragment that inflates the create-room layout. Cancel closes it; OK passes the trimmed
 * topic text to the listener and then closes.
 */
package common.study.app.home.dialog.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.view.ICreateRoom
import com.solbevio.allstudy.ui.dialog.BaseDialogFragment

/** Asks for the new study room's topic and hands it to the listener. */
class CreateRoomDialog : BaseDialogFragment() {
    /**
     * Nullable: when no listener is set, OK just closes the dialog.
     */
    private var listener: ICreateRoom? = null

    fun setOnCreateRoomListener(listener: ICreateRoom) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_home_create_room, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        view.findViewById<View>(R.id.mTvCreateRoomCancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.mTvCreateRoomOk).setOnClickListener {
            // The text is trimmed, so a topic of only spaces arrives as an empty string; there is
            // no check for emptiness here.
            listener?.onCreateRoom(view.findViewById<EditText>(R.id.mEtCreateRoomTopic).text.toString().trim())
            dismissAllowingStateLoss()
        }
    }
}
