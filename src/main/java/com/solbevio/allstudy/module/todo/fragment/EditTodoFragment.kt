package com.solbevio.allstudy.module.todo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.tallania.login.LoginStateFragment
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.solbevio.allstudy.MainActivityViewModel
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.setting.tomato.TomatoTimeConfig
import com.solbevio.allstudy.module.todo.model.RequestSaveTodoData
import com.solbevio.allstudy.module.todo.model.TodoDetailEntity
import com.solbevio.allstudy.module.todo.model.TodoRepositoryViewModel
import com.solbevio.allstudy.module.todo.model.TodoTagEntity
import com.solbevio.allstudy.module.todo.model.TodoViewModel
import com.solbevio.allstudy.module.todo.view.CustomTabLayout
import com.solbevio.allstudy.module.todo.view.TodoRateView
import com.solbevio.allstudy.ui.status.CommonStatus
import com.solbevio.allstudy.ui.status.CommonStatusView
import com.yy.evnelor.utils.ToastUtils
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import shared.account.session.UserSession
import app.common.base.dialog.ProgressDialogNew
import lib.base.core.utils.CacheUtils
import app.common.base.util.view.ViewGroupSequences
import base.core.kit.util.ResourceUtils
import lib.statistics.event.report.todo.TodoStatistics
import tv.athena.config.manager.AppConfig

class EditTodoFragment : LoginStateFragment() {
    /**
     * Both view models are scoped to this fragment rather than to the activity.
     */
    val todoViewModel: TodoViewModel by viewModels()
    val todoRepositoryViewModel: TodoRepositoryViewModel by viewModels()

    /**
     * Tab order matters: the detail observer selects tab type - 1, so the first tab corresponds to
     * timer type 1.
     */
    private val timerTypeTabs = arrayOf(
        ResourceUtils.getString(R.string.Pomodoro),
        ResourceUtils.getString(R.string.positive_timing),
        ResourceUtils.getString(R.string.no_timing)
    )
    /**
     * Selected as repeatType - 1, so tab 0 (Daily) corresponds to repeat type 1.
     */
    private val repeatTypeTabs =
        arrayOf(ResourceUtils.getString(R.string.Daily), ResourceUtils.getString(R.string.Weekly))

    /**
     * Parallel to tagIdlist: the tag list observer fills both in the same order, so an index in
     * one names the same tag in the other.
     */
    private val tagViewList = mutableListOf<View>()
    private val tagIdlist = mutableListOf<TodoTagEntity>()
    /**
     * Index of the selected tag in tagIdlist and tagViewList; -1 means no tag is selected, which
     * makes saveTodo stop with a toast.
     */
    private var chooseTagPosition = -1

    /**
     * Lets initViews load the detail or reset the defaults only on its first call, not each time
     * the view is rebuilt.
     */
    private var isFirst = true
    /**
     * Created in initViews; timer and repeat updates that arrive before then are dropped by the
     * safe calls.
     */
    private var editTodoWrapper: EditTodoWrapper? = null
    private var contentView: View? = null

    private var  todoId = 0L//编辑时需要todoid
    /**
     * True in edit mode and false when creating; it chooses the title, the button text, the
     * statistics mode and whether the detail is loaded.
     */
    private var isSave = false
    /**
     * Set from a successful detail response and null in create mode, in which case the save
     * request sends false for isNewerTodo and statistics report type 1.
     */
    private var todoDetail: TodoDetailEntity? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSave = arguments?.getBoolean("TODO_IS_SAVE") ?: false
        todoId = arguments?.getLong("TODO_ID") ?: 0L
        // Tag loading starts before the view exists; its result reaches the form through
        // tagListData and then the tagList observer.
        todoRepositoryViewModel.loadTagList()
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View? {
        contentView = inflater.inflate(R.layout.fragment_edit_todo, container, false)
        // In edit mode the loading state stays visible until the detail observer switches it to
        // NONE or ERROR.
        if (isSave) {
            val statusView =
                contentView?.findViewById<CommonStatusView>(R.id.todoLoadingError)
            statusView?.updateStatus(CommonStatus.LOADING);
        }
        return contentView

    }

    //监听
    fun observeViewModels() {

        //变量
        todoViewModel.timerType().observe(this, Observer { type -> editTodoWrapper?.updateTimeType(type) })
        todoViewModel.repeatType().observe(this, Observer { type -> editTodoWrapper?.updateRepeatType(type) })

        // This block reruns only when repeatEnabled changes and reads the current repeatType
        // value, so the day picker is shown only when repeat is on and the type is SELECT_DAY.
        todoViewModel.repeatEnabled().observe(this, Observer {
            val repeatSelect = it
            val todoRepeatTvp = requireView().findViewById<CustomTabLayout>(R.id.todoRepeatType)
            if (repeatSelect) {
                if (todoRepeatTvp.visibility != View.VISIBLE) {
                    todoRepeatTvp.visibility = View.VISIBLE
                }
            } else {
                todoRepeatTvp.visibility = View.GONE
            }

            val selectTodoRepeat = todoViewModel.repeatType().value
            //如果日期选择有显示
            if (selectTodoRepeat == TodoViewModel.TODO_REPEAT_TYPE_SELECT_DAY && repeatSelect == true) {
                val todoDayLl = requireView().findViewById<RadioGroup>(R.id.todoRepeatRedioVG)
                if (todoDayLl.visibility != View.VISIBLE) {
                    todoDayLl.visibility = View.VISIBLE
                }
            } else {
                val todoDayLl = requireView().findViewById<RadioGroup>(R.id.todoRepeatRedioVG)
                todoDayLl.visibility = View.GONE
            }
        })

        // Rebuilds the tag row from scratch. Old views and entities are cleared first so indexes
        // restart at 0; views and entities are then appended in the same order, and
        // selectMatchingTag runs last because it needs both lists filled.
        todoViewModel.tagList().observe(this, Observer { tagList ->
            tagIdlist.clear()
            val tagVG = requireView().findViewById<FlexboxLayout>(R.id.toDoTagsVG)
            tagVG.removeAllViews()
            tagViewList.clear()
            tagList.forEach { tag ->
                addTagView(tag)
            }
            tagIdlist.addAll(tagList)
            selectMatchingTag()
        })

        //网络请求
        todoRepositoryViewModel.todoDetailData().observe(this, Observer {
            val filterData = it
            requireView().findViewById<CommonStatusView>(R.id.todoLoadingError)
                .updateStatus(CommonStatus.NONE)
            if (filterData.code != 0) {
                var statusView =
                    requireView().findViewById<CommonStatusView>(R.id.todoLoadingError)
                statusView?.updateStatus(CommonStatus.ERROR, filterData.msg ?: "");
            } else {
                todoDetail = filterData.result
                todoDetail?.let {
                    // Covers the case where the tags arrived before the detail; otherwise the tag
                    // list observer makes the selection once the tags arrive.
                    selectMatchingTag()
                    requireView().findViewById<EditText>(R.id.editTodoName).isCursorVisible = !isSave
                    requireView().findViewById<EditText>(R.id.editTodoName)
                        .setText(it.name)
                    // Timer type is 1-based and tabs are 0-based, so type 1 selects tab 0.
                    requireView().findViewById<CustomTabLayout>(R.id.toDoTimerTypeVp)
                        .setCurrentTab(it.type - 1)
                    todoViewModel.setTimerType(it.type)
                    // Only the Pomodoro type has a tomato count to restore.
                    if (it.type == TodoViewModel.TODO_TIMER_TYPE_POMODORO) {
                        requireView().findViewById<TodoRateView>(R.id.todoRatingBar)
                            .setInitNum(it.tomatoNum)
                    }

                    if (it.repeatType == TodoViewModel.TODO_REPEAT_TYPE_NULL_REPEAT) {
                        val repeatSwitch = requireView().findViewById<CheckBox>(
                            R.id.todoRepeatSwitch
                        )
                        repeatSwitch.isChecked = false
                        todoViewModel.setRepeatEnabled(false)

                        requireView().findViewById<CustomTabLayout>(R.id.todoRepeatType)
                            .setCurrentTab(0)
                    } else {
                        val repeatSwitch = requireView().findViewById<CheckBox>(
                            R.id.todoRepeatSwitch
                        )
                        repeatSwitch.isChecked = true
                        todoViewModel.setRepeatEnabled(true);
                        todoViewModel.setRepeatType(it.repeatType)
                        requireView().findViewById<CustomTabLayout>(R.id.todoRepeatType)
                            .setCurrentTab(it.repeatType - 1)
                        // Day checkboxes are restored only for the select-day repeat type.
                        if (it.repeatType == TodoViewModel.TODO_REPEAT_TYPE_SELECT_DAY) {
                            setRepeatDays(it.repeatDate)
                        }
                    }
                }
                // Runs after every successful response, even when result was null, and reports
                // type 1 in that case.
                TodoStatistics.editStart(cachedTodoId, todoDetail?.type ?: 1)
            }
        })

        // Failed responses and empty tag lists are ignored, so the tags already shown stay in
        // place.
        todoRepositoryViewModel.tagListData().observe(this, Observer {
            val filterData = it
            if (filterData != null && filterData.code == 0) {
                if (!filterData.result?.tagList.isNullOrEmpty()) {
                    val tagList = filterData.result?.tagList ?: emptyList()
                    todoViewModel.setTagList(tagList)
                }
            }
        })

        // On success it signals MainActivityViewModel and closes the screen; on failure the screen
        // stays open so the user can try again.
        todoRepositoryViewModel.saveTodoData().observe(this, Observer {
            ProgressDialogNew.showLoading(false)
            val filterData = it
            if (filterData.code != 0) {
                Logger2.error("EditTodoFragment"){"getSaveData ${filterData.result}"}
                ToastUtils.showMessage(filterData.msg)
            } else {
                activity?.viewModels<MainActivityViewModel>()?.value?.setShowLoading(true)
                this.finishFragment()
            }
        })

        // Closes the screen on any emission without checking a result code.
        todoRepositoryViewModel.baseResultData().observe(this, Observer {
            ProgressDialogNew.showLoading(false)
            activity?.viewModels<MainActivityViewModel>()?.value?.setShowLoading(true)
            this.finishFragment()
        })
    }

    /**
     * Clears the selection, then selects the tag whose id equals the detail's tagId; with
     * duplicate ids the last match wins, because selectTag overwrites chooseTagPosition. With no
     * match, or with no detail or no tags yet, the index stays -1. Styles of other tags are not
     * reset here.
     */
    fun selectMatchingTag() {
        chooseTagPosition = -1
        if (todoDetail != null && tagIdlist.isNotEmpty()) {
            tagIdlist.forEachIndexed { index, tag ->
                if (tag.id == todoDetail?.tagId) {
                    selectTag(index)
                }
            }
        }

    }

    /**
     * The static id is reset only when the fragment is destroyed, so it survives view rebuilds.
     */
    override fun onDestroy() {
        super.onDestroy()
        cachedTodoId = -1;
    }

    /**
     * Validates the name and tag, builds the request from view model values and view state,
     * reports statistics, then shows a loading dialog that the save or base-result observer hides.
     */
    fun saveTodo() {
        val todoName = requireView().findViewById<EditText>(R.id.editTodoName).text.toString()
        // A name made only of whitespace counts as empty.
        if (todoName.isBlank()) {
            ToastUtils.showMessage(getString(R.string.edit_todo_name_empty))
            return
        }
        if (chooseTagPosition == -1) {
            ToastUtils.showToast(context, getString(R.string.choose_tag), 0)
            return
        }
        val todoType = todoViewModel.timerType().value
        val todoRateNum = if (todoType == TodoViewModel.TODO_TIMER_TYPE_POMODORO) {
            requireView().findViewById<TodoRateView>(R.id.todoRatingBar).getCurrentRateNum()
        } else {
            //正向计时或者不计时 传0
            0
        }

        // 0 is sent when repeat is off.
        var repeatType = 0
        val repeatDay = mutableListOf<Int>()
        if (todoViewModel.repeatEnabled().value == true) {
            val todoRepeatType = todoViewModel.repeatType().value
            repeatType = if (todoRepeatType == TodoViewModel.TODO_REPEAT_TYPE_EVERY_DAY) {
                TodoViewModel.TODO_REPEAT_TYPE_EVERY_DAY
            } else if (todoRepeatType == TodoViewModel.TODO_REPEAT_TYPE_SELECT_DAY) {
                // Day checkboxes are read by child position: child 0 is sent as 7 and every other
                // child as its index, so checked children 0 and 2 give [7, 2]. Every child must be
                // a CheckBox, or the cast throws.
                ViewGroupSequences.children(requireView().findViewById<RadioGroup>(R.id.todoRepeatRedioVG))
                    .forEachIndexed { index, view ->
                        if ((view as CheckBox).isChecked) {
                            if (index == 0) {
                                repeatDay.add(7)
                            } else {
                                repeatDay.add(index)
                            }
                        }
                    }
                TodoViewModel.TODO_REPEAT_TYPE_SELECT_DAY
            } else {
                // Any other value, such as the NULL_REPEAT set by resetDefaults, is sent as
                // EVERY_DAY when repeat is on.
                TodoViewModel.TODO_REPEAT_TYPE_EVERY_DAY
            }
        }
        todoRepositoryViewModel.requestSaveTodo(
            RequestSaveTodoData(
                UserSession.getUid(),
                todoId,
                todoName,
                tagIdlist[chooseTagPosition].id,
                todoViewModel.timerType().value ?: 0,
                todoRateNum,
                repeatType,
                repeatDay,
                todoDetail?.isNewerTodo ?: false
            )
        )
        // Reports the loaded detail's type (1 when creating) rather than the current selection.
        // The duration is tomatoWorkTimeSp times the rating, for example 25 × 3 = 75, and the last
        // argument is 2 for edit and 1 for create.
        TodoStatistics.editCompleted(
            cachedTodoId,
            todoDetail?.type ?: 1,
            TomatoTimeConfig.tomatoWorkTimeSp * todoRateNum,
            if (isSave) 2 else 1
        )
        ProgressDialogNew.showLoading(true)
    }

    override fun initViews() {
        val tagVG = requireView().findViewById<FlexboxLayout>(R.id.toDoTagsVG)
        tagVG.isFocusable = false
        //正向计时提示
        val positiveTimingTip = requireView().findViewById<TextView>(R.id.todoPostiveTimeTip)
        // The config value is divided by 3600 with integer division, so the default 5 * 60 * 60
        // gives 5 and 9000 would give 2.
        positiveTimingTip.text =
            String.format(
                getString(
                    R.string.positive_timing_tip,
                    AppConfig.instance.getInt(
                        "todo_positive_time",
                        5 * 60 * 60
                    ) / 60 / 60
                )
            )
        // Edit mode hides the tag edit icon; create mode hides the delete icon.
        if (isSave) {
            val editTodoTitle = requireView().findViewById<TextView>(R.id.editTodoTitle)
            editTodoTitle.text = getString(R.string.Edit_Task)
            val todoTagEditImg = requireView().findViewById<ImageView>(R.id.toDoTagEditImg)
            todoTagEditImg.visibility = View.GONE
        } else {
            val editTodoTitle = requireView().findViewById<TextView>(R.id.editTodoTitle)
            editTodoTitle.text = getString(R.string.create_to_do)
            val todoTagEditImg = requireView().findViewById<ImageView>(R.id.todoDelImg)
            todoTagEditImg.visibility = View.GONE
        }
        // At most one wrapper is built per fragment, from the view inflated in onCreateView.
        if (contentView != null && editTodoWrapper == null) {
            editTodoWrapper = EditTodoWrapper(todoId,this,contentView!!)
        }

        // Tab data and flex layout settings are applied to every new view; the initial detail
        // load or reset happens only under isFirst.
        run {
            requireView().findViewById<CustomTabLayout>(R.id.toDoTimerTypeVp)
                .setTabData(timerTypeTabs)

            requireView().findViewById<CustomTabLayout>(R.id.todoRepeatType)
                .setTabData(repeatTypeTabs)

            requireView().findViewById<FlexboxLayout>(R.id.toDoTagsVG).flexDirection =
                FlexDirection.ROW
            requireView().findViewById<FlexboxLayout>(R.id.toDoTagsVG).flexWrap =
                FlexWrap.WRAP
            requireView().findViewById<FlexboxLayout>(R.id.toDoTagsVG).alignItems =
                AlignItems.CENTER
            requireView().findViewById<FlexboxLayout>(R.id.toDoTagsVG).justifyContent =
                JustifyContent.FLEX_START

            if (isSave) {
                requireView().findViewById<TextView>(R.id.todoCreateOrSave)
                    .setText(ResourceUtils.getString(R.string.Save))
                if (isFirst) todoRepositoryViewModel.loadTodoDetail(todoId)
            } else {
                requireView().findViewById<TextView>(R.id.todoCreateOrSave)
                    .setText(ResourceUtils.getString(R.string.Create))
                if (isFirst) resetDefaults()
            }
            isFirst = false
        }
        requireView().findViewById<ImageView>(R.id.backEdit).setOnClickListener {
            this.finishFragment()
        }
    }

    //所有字段都进行重置
    fun resetDefaults() {
        requireView().findViewById<CheckBox>(
            R.id.todoRepeatSwitch
        ).isChecked = false
        // The flags are set through the view model so that its observers hide the repeat controls.
        todoViewModel.setRepeatEnabled(false)
        todoViewModel.setTimerType(TodoViewModel.TODO_TIMER_TYPE_POMODORO)
        todoViewModel.setRepeatType(TodoViewModel.TODO_REPEAT_TYPE_NULL_REPEAT)
        // The total shows the work time of one tomato, matching the default Pomodoro type.
        requireView().findViewById<TextView>(R.id.todoRatingTotalTime).text =
            String.format(
                ResourceUtils.getString(R.string.todo_tomato_time),
                TomatoTimeConfig.tomatoWorkTimeSp * 1
            )
        requireView().findViewById<CustomTabLayout>(R.id.toDoTimerTypeVp)
            .setCurrentTab(0)

       requireView().findViewById<CustomTabLayout>(R.id.todoRepeatType)
            .setCurrentTab(0)
    }

    /**
     * Inverse of saveTodo's mapping: unchecks every box, then checks child 0 for day 7 and child n
     * for any other day n, so [7, 3] checks children 0 and 3. A null list leaves all boxes
     * unchecked; any other value must be an existing child index, or the cast fails.
     */
    fun setRepeatDays(day: MutableList<Int>?) {
        ViewGroupSequences.children(requireView().findViewById<RadioGroup>(R.id.todoRepeatRedioVG))?.forEach {
            (it as CheckBox).isChecked = false
        }
        day?.forEach {
            if (it == 7) {
                (requireView().findViewById<RadioGroup>(R.id.todoRepeatRedioVG)
                    .getChildAt(0) as CheckBox).isChecked = true
            } else {
                (requireView().findViewById<RadioGroup>(R.id.todoRepeatRedioVG)
                    .getChildAt(it) as CheckBox).isChecked = true
            }
        }
    }


    private fun addTagView(it: TodoTagEntity) {
        // Inflated without a parent; it is added to the flex row below.
        val view = LayoutInflater.from(context).inflate(R.layout.edit_tag_item, null)
        val nameText = view.findViewById<TextView>(R.id.tagItemName)
        nameText.text = it.name
        nameText.setOnClickListener {
            resetTagStyles()
            // The position is looked up at click time, so it follows the current contents of
            // tagViewList.
            selectTag(tagViewList.indexOf(view))
        }
        tagViewList.add(view)
        requireView().findViewById<FlexboxLayout>(R.id.toDoTagsVG).addView(view)
    }

    /**
     * Styles only the chosen view, so callers must reset the others first. A position outside the
     * list leaves chooseTagPosition unchanged.
     */
    private fun selectTag(position: Int) {
        tagViewList.forEachIndexed { index, it ->
            if (position == index) {
                this.chooseTagPosition = position
                it.findViewById<TextView>(R.id.tagItemName)
                    .setBackgroundResource(R.drawable.todo_tag_select_bg)
                it.findViewById<TextView>(R.id.tagItemName)
                    .setTextColor(ResourceUtils.getColor(R.color.white))
            }
        }
    }

    private fun resetTagStyles() {
        tagViewList.forEach {
            it.findViewById<TextView>(R.id.tagItemName)
                .setBackgroundResource(R.drawable.todo_tag_bg)
            it.findViewById<TextView>(R.id.tagItemName)
                .setTextColor(ResourceUtils.getColor(R.color.color_F7B500))
        }
    }



    /**
     * Static, so every instance shares it; the statistics calls read it and onDestroy resets it to
     * -1.
     */
    companion object {
        //统计上报时使用
        var cachedTodoId = -1
    }

    /**
     * Runs on every view teardown, which can happen more than once for one fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        CacheUtils.clear(AppEnv.current())
    }
}
