/*
 * Shows a settings screen for the tomato work time, the short break time and a timing speed that
 * is normally hidden. initViews wires the title bar's back button and loads each row's starting
 * value from TomatoTimeConfig. It then gives each row a click handler that opens one shared
 * dialog, tagged with a type code. Finally it subscribes the rows to the view model's LiveData so
 * that later changes redraw them. Every dialog opening goes through showDialog, which drops taps
 * that come less than 500 ms after the last accepted one.
 */
package com.solbevio.allstudy.module.setting.tomato

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.tallania.login.LoginStateFragment
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.helper.tryWork
import com.solbevio.allstudy.module.setting.tomato.view.TomatoTimeSettingDialog
import com.solbevio.allstudy.module.setting.tomato.view.TomatoTimeSettingItemView
import com.solbevio.allstudy.module.setting.tomato.vm.TomatoTimeViewModel
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.TitleBarView
import shared.core.kit.AppEnv

class SettingTomatoTimeFragment : LoginStateFragment() {

    /**
     * 最近一次点击的时间
     */
    private var lastClickTime: Long = 0L

    private val viewModel: TomatoTimeViewModel by viewModels()
    /**
     * One dialog instance is created on first use and reused for all three rows; only its type
     * argument changes between openings.
     */
    private val settingDialog by lazy {
        TomatoTimeSettingDialog(
        )
    }

    /**
     * 点击计数
     */
    private var clickCount: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return inflater.inflate(R.layout.layout_fragment_setting_tomato_time, container, false) as ViewGroup
    }

    private fun updateSpeedVisibility() {
        // A missing arguments bundle or a missing key counts as false, so the speed row stays
        // hidden unless the debug tap path reveals it.
        val isOffline = arguments?.getBoolean(EXTRA_TOMATO_SETTING_TYPE,false) ?: false
        if (isOffline) {
            requireView().findViewById<ViewGroup>(R.id.view_tomato_speed).visibility = View.VISIBLE
        } else {
            // In non-debug builds, with the argument false, this screen offers no way to show the
            // speed row.
            if (AppEnv.isDebug()) {
                requireView().findViewById<TitleBarView>(R.id.mTitleBar).setOnTitleClickListener {
                    if (clickCount == 0) {
                        ToastUtils.showToast(requireContext(), "点击3次设置加速", 0)
                    }
                    // The first tap shows the hint toast, and the third tap makes the count 3,
                    // passing the > 2 check and revealing the row; the count is never reset, so
                    // later taps just set VISIBLE again.
                    clickCount++
                    if (clickCount > 2) {
                        requireView().findViewById<ViewGroup>(R.id.view_tomato_speed).visibility =
                            View.VISIBLE
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they are removed when the fragment's view
        // is destroyed.
        viewModel.workTime.observe(viewLifecycleOwner, Observer{ time ->
            requireView().findViewById<TomatoTimeSettingItemView>(R.id.view_tomato_work_time)
                .update(time)
        })
        viewModel.shortTime.observe(viewLifecycleOwner, Observer { time ->
            requireView().findViewById<TomatoTimeSettingItemView>(R.id.view_tomato_short_time)
                .update(time)
        })
        // The speed row is refreshed through updateSpeed, while the two time rows use update.
        viewModel.timingSpeed.observe(viewLifecycleOwner, Observer { time ->
            requireView().findViewById<TomatoTimeSettingItemView>(R.id.view_tomato_speed)
                .updateSpeed(time)
        })
    }

    override fun initViews() {
        requireView().findViewById<TitleBarView>(R.id.mTitleBar)?.setOnLeftClickListener {
            findNavController().popBackStack()
        }
        updateSpeedVisibility()

        // Rows start from the persisted values in TomatoTimeConfig; for the speed row, that getter
        // yields 1 unless it is a debug build or test mode is on.
        requireView().findViewById<TomatoTimeSettingItemView>(R.id.view_tomato_work_time)
            .initConfig(getString(R.string.tomato_work_time), TomatoTimeConfig.tomatoWorkTimeSp)
        requireView().findViewById<TomatoTimeSettingItemView>(R.id.view_tomato_short_time)
            .initConfig(getString(R.string.tomato_short_time), TomatoTimeConfig.tomatoShortTimeSp)
        requireView().findViewById<TomatoTimeSettingItemView>(R.id.view_tomato_speed)
            .initConfig("current speed", TomatoTimeConfig.timingSpeed)

        requireView().findViewById<TomatoTimeSettingItemView>(R.id.view_tomato_work_time)
            .setOnClickListener {
                // The codes 1, 2 and 3 identify the work, short break and speed rows respectively;
                // the dialog receives them through its arguments.
                showSettingDialog(1)
            }

        requireView().findViewById<TomatoTimeSettingItemView>(R.id.view_tomato_short_time)
            .setOnClickListener {
                showSettingDialog(2)
            }

        requireView().findViewById<TomatoTimeSettingItemView>(R.id.view_tomato_speed)
            .setOnClickListener {
                showSettingDialog(3)
            }

        observeViewModel()
    }

    private fun showSettingDialog(type: Int) {
        showDialog {
            settingDialog.apply {
                // A fresh Bundle replaces the previous arguments on each opening, so the reused
                // dialog sees only the type of the row tapped last.
                arguments = Bundle().apply {
                    putInt("KEY_DIALOG_TOMATO_TIME_SETTING_TYPE", type)
                }
            }.show(childFragmentManager, "TomatoTimeSettingDialog")
        }
    }

    /**
     * 在点击时显示弹窗
     */
    fun showDialog(doWork: () -> Unit) {
        val nowTime = System.currentTimeMillis()
        // Example: an accepted tap at 1000 ms sets lastClickTime, a tap at 1300 ms (300 < 500) is
        // ignored and leaves lastClickTime unchanged, and a tap at 1600 ms (600) is accepted.
        if (nowTime - lastClickTime < 500) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        tryWork {
            doWork.invoke()
        }
    }

    companion object {
        /**
         * Boolean argument key read by updateSpeedVisibility; true shows the speed row at once.
         */
        const val EXTRA_TOMATO_SETTING_TYPE = "TOMATO_SETTING_TYPE"
    }
}
