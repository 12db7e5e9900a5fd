package com.solbevio.allstudy.module.todo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.todo.model.RequestAddTadData
import com.solbevio.allstudy.module.todo.model.TodoRepositoryViewModel
import com.solbevio.allstudy.module.todo.model.TodoTagEntity
import com.yy.evnelor.infrastructure.fragment.BaseBottomDialogFragment
import com.yy.evnelor.utils.ToastUtils
import shared.account.session.UserSession

/** Adds a todo tag; the edit screen (the parent fragment) then reloads its tags. */
class EditTagDialogFragment : BaseBottomDialogFragment() {
    /**
     * Scoped to requireParentFragment(), so the dialog must be shown through a fragment's child
     * FragmentManager; as a top-level fragment the lookup throws.
     */
    private val repositoryViewModel by viewModels<TodoRepositoryViewModel>({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_edit_tag, container, false)
    }

    override fun onViewReady() {
        val input = requireView().findViewById<EditText>(R.id.editTagName)
        requireView().findViewById<View>(R.id.editTagCancel).setOnClickListener { dismiss() }
        requireView().findViewById<View>(R.id.editTagAdd).setOnClickListener {
            // Trimmed, so a name of only spaces counts as empty, and "  math " is sent as "math".
            val name = input.text.toString().trim()
            if (name.isNotEmpty()) {
                // The new tag is sent with id 0 and the current uid. The dialog closes without
                // waiting for the answer; a failure reaches the parent as a tag list bean with
                // code -1.
                repositoryViewModel.addTags(RequestAddTadData(UserSession.getUid(), listOf(TodoTagEntity(0, name))))
                dismiss()
            } else {
                ToastUtils.showMessage(getString(R.string.edit_tag_name_empty))
            }
        }
    }

    companion object {
        fun show(fm: FragmentManager) = EditTagDialogFragment().show(fm, "EditTagDialogFragment")
    }
}
