package com.solbevio.allstudy.module.todo.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.setting.tomato.TomatoTimeConfig
import com.solbevio.allstudy.module.todo.model.TodoRepositoryViewModel
import com.solbevio.allstudy.module.todo.model.TodoViewModel
import com.solbevio.allstudy.module.todo.view.CustomTabLayout
import com.solbevio.allstudy.module.todo.view.OnTabSelectListener
import com.solbevio.allstudy.module.todo.view.RateChoiceNumListener
import com.solbevio.allstudy.module.todo.view.TodoRateView
import com.yy.evnelor.widget.dialog.OkCancelDialogListener

import lib.statistics.event.report.todo.TodoStatistics
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import lib.base.kit.widget.LoadingDialog2
import base.core.kit.util.ResourceUtils
import network.util.NetworkUtils2
import base.common.core.ui.dialog.OkCancelDialog

/**
 * 编辑Todo的业务逻辑封装类
 */
class EditTodoWrapper(
    private val todoId: Long,
    val fragment: EditTodoFragment,
    private val rootView: View) {

    val todoViewModel : TodoViewModel by fragment.viewModels()
    private val repositoryViewModel: TodoRepositoryViewModel by fragment.viewModels()
    /**
     * The views are looked up once at construction. Each field has a non-null type, so a missing
     * id in rootView throws a NullPointerException here, not later.
     */
    val nameEdit : EditText = rootView.findViewById(R.id.editTodoName)
    private val submitView : TextView = rootView.findViewById(R.id.todoCreateOrSave)
    private val finishCheckBox : CheckBox = rootView.findViewById(R.id.todoFinished)
    private val ratingBar : TodoRateView = rootView.findViewById(R.id.todoRatingBar)
    private val tagButton : ImageView = rootView.findViewById(R.id.toDoTagEditImg)
    private val timeTypeTabs: CustomTabLayout = rootView.findViewById(R.id.toDoTimerTypeVp)
    private val repeatTypeTabs: CustomTabLayout = rootView.findViewById(R.id.todoRepeatType)
    private val reminderButton: ImageView = rootView.findViewById(R.id.todoDelImg)
    val ratingTotalTimeView : TextView = rootView.findViewById(R.id.todoRatingTotalTime)
    private val positiveTimeTipView : TextView = rootView.findViewById(R.id.todoPostiveTimeTip)
    private val notimingView : TextView = rootView.findViewById(R.id.todoNotiming)
    private val repeatRadioGroup : RadioGroup = rootView.findViewById(R.id.todoRepeatRedioVG)
    /**
     * Built once per wrapper and reused every time the delete button is clicked.
     */
    val deleteDialog: OkCancelDialog =
        OkCancelDialog("", ResourceUtils.getString(R.string.del_todo_msg), "",
            ResourceUtils.getString(R.string.del_todo_yes), true,
            object : OkCancelDialogListener{
                // The dialog is dismissed before the loading indicator appears. Nothing in this
                // class hides the indicator after deleteTodo is called.
                override fun onOk() {
                    fragment.getDialogLinkManager().dismissDialog()
                    LoadingDialog2.show(true)
                    TodoStatistics.report(3)
                    repositoryViewModel.deleteTodo(todoId)
                }

                override fun onCancel() {
                }
            })

    init {
        // Tapping the name field shows the cursor and moves focus into it.
        nameEdit.setOnClickListener { nameEdit.run {
            isCursorVisible = true
            requestFocus()
        } }
        // Offline taps are dropped silently. No message is shown, and saveTodo is not called.
        submitView.setOnClickListener { if(NetworkUtils2.isNetworkAvailable(AppEnv.getAppContext())){
            fragment.saveTodo()
        } }
        // Fires on every state change, including programmatic setChecked calls, so restoring a
        // saved state also writes it back to the model.
        finishCheckBox.setOnCheckedChangeListener { _, isChecked ->
            todoViewModel.setFinished(isChecked)
        }
        ratingBar.setChoiceListener(object : RateChoiceNumListener {
            override fun onRateNum(p: Int) {
                todoViewModel.setTomatoNum(p)
                ratingTotalTimeView.text = String.format(ResourceUtils.getString(R.string.todo_tomato_time), p*TomatoTimeConfig.tomatoWorkTimeSp)
            }
        })
        tagButton.setOnClickListener { EditTagDialogFragment.show(fragment.childFragmentManager) }
        timeTypeTabs.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                when {
                    // Tab positions are zero-based and are compared as position+1, so the tab at
                    // index i picks the timer type whose value is i+1. A position that matches no
                    // constant changes nothing.
                    position+1 == TodoViewModel.TODO_TIMER_TYPE_POMODORO -> {
                        todoViewModel.setTimerType(TodoViewModel.TODO_TIMER_TYPE_POMODORO)
                    }
                    position+1 == TodoViewModel.TODO_TIMER_TYPE_POSITIVE -> {
                        todoViewModel.setTimerType(TodoViewModel.TODO_TIMER_TYPE_POSITIVE)
                    }
                    position+1 == TodoViewModel.TODO_TIMER_TYPE_NONE -> {
                        todoViewModel.setTimerType(TodoViewModel.TODO_TIMER_TYPE_NONE)
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }

        })
        repeatTypeTabs.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                when {
                    // Only two repeat types are mapped, so any tab whose position+1 matches
                    // neither constant is ignored.
                    position+1 == TodoViewModel.TODO_REPEAT_TYPE_EVERY_DAY -> {
                        todoViewModel.setRepeatType(TodoViewModel.TODO_REPEAT_TYPE_EVERY_DAY)
                    }
                    position+1 == TodoViewModel.TODO_REPEAT_TYPE_SELECT_DAY -> {
                        todoViewModel.setRepeatType(TodoViewModel.TODO_REPEAT_TYPE_SELECT_DAY)
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }

        })
        reminderButton.setOnClickListener { fragment.getDialogLinkManager().showDialog(deleteDialog) }
    }



    fun getTodoId(): Long {
        return todoId
    }

    /**
     * Each known type shows its own views and hides the rest. The visibility checks only skip
     * redundant writes.
     */
    fun updateTimeType(timeType:Int) {
        when {
            timeType == TodoViewModel.TODO_TIMER_TYPE_POMODORO -> {
                if(ratingBar.visibility != View.VISIBLE) ratingBar.visibility = View.VISIBLE
                if(ratingTotalTimeView.visibility != View.VISIBLE) ratingTotalTimeView.visibility = View.VISIBLE
                // INVISIBLE keeps the tip's layout space in pomodoro mode, while the other modes
                // use GONE and collapse it.
                positiveTimeTipView.visibility = View.INVISIBLE
                notimingView.visibility = View.GONE
            }
            timeType == TodoViewModel.TODO_TIMER_TYPE_POSITIVE -> {
                ratingBar.visibility = View.GONE
                ratingTotalTimeView.visibility = View.GONE
                if(positiveTimeTipView.visibility != View.VISIBLE) positiveTimeTipView.visibility = View.VISIBLE
                notimingView.visibility = View.GONE
            }
            timeType == TodoViewModel.TODO_TIMER_TYPE_NONE -> {
                ratingBar.visibility = View.GONE
                ratingTotalTimeView.visibility = View.GONE
                positiveTimeTipView.visibility = View.GONE
                if(notimingView.visibility != View.VISIBLE) notimingView.visibility = View.VISIBLE
            }
            else -> {
                // An unknown type is only logged, and every view keeps its current visibility.
                Logger2.error("EditTodoFragment"){ "setTimerType error" }
            }
        }
    }

    /**
     * The day choices are shown only for TODO_REPEAT_TYPE_SELECT_DAY. An unknown type is logged and leaves
     * the group unchanged.
     */
    fun updateRepeatType(repeatType: Int) {
        when {
            repeatType == TodoViewModel.TODO_REPEAT_TYPE_EVERY_DAY -> {
                // GONE removes the day choices from the layout entirely.
                repeatRadioGroup.visibility = View.GONE
            }
            repeatType == TodoViewModel.TODO_REPEAT_TYPE_SELECT_DAY -> {
                if(repeatRadioGroup.visibility != View.VISIBLE) repeatRadioGroup.visibility = View.VISIBLE
            }
            else -> {
                Logger2.error("EditTodoFragment"){ "setTimerType error" }
            }
        }
    }

}
