/*
 * Builds a debug screen that switches the app, push and Hiido settings between production and
 * test, and offers tools such as clearing app data, forcing crashes, opening web, video or push
 * links, joining a live room and banning a user. initViews looks up each control in the inflated
 * layout and wires it either to a lambda that reads EditText fields or to one of the stateless
 * listener objects at the bottom. Work goes to an IEnvSettingPresenter, a fragment-scoped
 * EnvViewModel, an activity-scoped MainActivityViewModel and several static managers. The Hiido
 * item depends on the UriProvider switch and is enabled only while the app setting is production.
 */
package com.solbevio.allstudy.module.envsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import shared.core.kit.AppEnv
import lib.base.kit.widget.LoadingDialog2
import lib.base.core.utils.CacheUtils
import shared.core.kit.config.AppSettings as EnvConfig
import base.module.tools.debug.env.EnvSettingPresenter
import com.tallania.login.LoginStateFragment
import com.solbevio.allstudy.MainActivityViewModel
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.helper.HomeConfig
import com.solbevio.allstudy.module.live.helper.LiveConfig
import com.yy.evnelor.helper.PermissionHelper
import com.yy.evnelor.manager.CrashManager
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.module.push.PushConfig
import com.yy.evnelor.widget.TitleBarView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import common.util.toast.ToastUtil

class EnvSettingFragment : LoginStateFragment() {

    /**
     * The lazy holder and the delegated property share one instance, which is created on first
     * use.
     */
    private val presenterLazy = lazy { EnvSettingPresenter() }
    private val presenter: IEnvSettingPresenter by presenterLazy

    /**
     * This view model uses the fragment's own ViewModelStore, so it lives only as long as this
     * screen. The main view model below uses the activity's store, so other fragments of that
     * activity share it, and it can only be read once the fragment is attached.
     */
    private val envViewModelLazy = createViewModelLazy(EnvViewModel::class, { viewModelStore })

    private val mainViewModelLazy = createViewModelLazy(MainActivityViewModel::class, { requireActivity().viewModelStore })
    private val mainViewModel by mainViewModelLazy
    private val envViewModel by envViewModelLazy

    /**
     * The back listener is wired before super runs. The safe call skips it when the layout has no
     * mTitleBar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TitleBarView>(R.id.mTitleBar)?.setOnLeftClickListener(
            BackListener
        )
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View? {
        // Passing false means the view is not attached to parent here. The cast throws if the
        // layout root is not a ViewGroup.
        return inflater.inflate(R.layout.layout_fragment_envsetting, parent, false) as ViewGroup
    }

    /**
     * The label is rebuilt on every resume, so it shows changes made in the system screens opened
     * by mBtnPermission or mBtnAppSetting.
     */
    override fun onResume() {
        updatePermissionButton()
        super.onResume()
    }

    // Shows the loading dialog and hides it again after three seconds
    private fun testLoading() {
        LoadingDialog2.setShowing(true)
        lifecycleScope.launch {
            delay(3000)
            LoadingDialog2.setShowing(false)
        }
    }

    /**
     * This only posts false to the shared loading state after three seconds. It never posts true.
     */
    private fun testLoading2() {
        lifecycleScope.launch {
            delay(3000)
            mainViewModel.postLoadingState(false)
        }
    }

    private fun updatePermissionButton() {
        // Enabled gives "通知权限：已打开", otherwise "通知权限：关闭". requireView throws if the view does not
        // exist yet, but onResume runs after the view is created.
        val status = if (PermissionHelper.isNotificationEnabled()) "已打开" else "关闭"
        val button =requireView().findViewById<Button>(R.id.mBtnPermission)
        button.text = "通知权限：" + status
    }

    override fun initViews() {
        // The switch is checked for production. Toggling it saves the setting, enables or disables
        // the Hiido item to match, tells the presenter, shows a toast asking for a restart and
        // logs the user out, in that order.
        requireView().findViewById<EnvSettingItemView>(R.id.mEnvItemUri).initConfig(
            title = "UriProvider",
            checked = EnvConfig.isProductEnv(),
            listener = object :  EnvSettingItemView.OnCheckedChangeListener {
                override fun setProduct(isProduct: Boolean) {
                    EnvConfig.setProductEnv(isProduct)
                    requireView().findViewById<EnvSettingItemView>(R.id.mEnvItemHiido).setEnable(isProduct)
                    presenter.onUriChange(isProduct)
                    ToastUtil.show(
                        "已切到 ${if (isProduct) "正式" else "测试"} 环境，退出登录\n" +
                                "请务必重启应用！！"
                    )
                    EvneLorManager.loginService().logout()
                }
            }
        )

        requireView().findViewById<EnvSettingItemView>(R.id.mEnvItemPush).initConfig(
            title = "Push",
            checked = PushConfig.isProductEnv(),
            listener = object :  EnvSettingItemView.OnCheckedChangeListener {
                override fun setProduct(isProduct: Boolean) {
                    PushConfig.setProductEnv(isProduct)
                }
            }
        )

        // setEnable runs before initConfig, so the Hiido item starts disabled in the test
        // environment. checked is inverted because the presenter keeps a force-test flag: if the
        // flag is true the switch is off, and turning the switch on calls
        // onForceHiidoTestEnv(false).
        requireView().findViewById<EnvSettingItemView>(R.id.mEnvItemHiido).setEnable(EnvConfig.isProductEnv())
        requireView().findViewById<EnvSettingItemView>(R.id.mEnvItemHiido).initConfig(
            title = "Hiido",
            checked = !presenter.isHiidoForceTestEnv(),
            listener = object :  EnvSettingItemView.OnCheckedChangeListener {
                override fun setProduct(isProduct: Boolean) {
                    presenter.onForceHiidoTestEnv(!isProduct)
                }
            }
        )

        // The info text is filled once here and is not refreshed when the switches change.
        val textView = requireView().findViewById<TextView>(R.id.mTvInfo)
        textView.text = presenter.getInfo()

        requireView().findViewById<Button>(R.id.mBtnClearData).setOnClickListener{
            // The command string is built from the package name at click time and handed to the
            // presenter to run.
            presenter.execRuntime("pm clear ${context?.packageName}")}

        requireView().findViewById<Button>(R.id.mTvCrashJava).setOnClickListener(
            CrashJavaListener
        )
        requireView().findViewById<Button>(R.id.mTvCrashNative).setOnClickListener(
            CrashNativeListener
        )
        requireView().findViewById<Button>(R.id.mFeedbackBtn)?.setOnClickListener(
            FeedbackListener
        )
        // Each field is trimmed and passed as is. An empty field reaches the presenter as an empty
        // string.
        requireView().findViewById<Button>(R.id.mBtnOpenWeb).setOnClickListener {
            presenter.openWeb(requireView().findViewById<EditText>(R.id.mEtWebUrl).text.toString().trim())
        }
        requireView().findViewById<Button>(R.id.mBtnOpenVideo).setOnClickListener {
            presenter.openVideo(requireView().findViewById<EditText>(R.id.mEtVideoUrl).text.toString().trim())
        }

        requireView().findViewById<Button>(R.id.mBtnTestBroadcast).setOnClickListener{
            envViewModel.broadcastTest(requireView().findViewById<EditText>(R.id.mEtTestBroadcast).text.toString().trim())
        }

        requireView().findViewById<Button>(R.id.mBtnOpenPush).setOnClickListener {
            presenter.openPush(requireContext(), requireView().findViewById<EditText>(R.id.mEtPushUrl).text.toString().trim())
        }
        requireView().findViewById<Button>(R.id.mBtnRegionChoose).setOnClickListener(RegionChooseListener)
        requireView().findViewById<Button>(R.id.mGotoLiveBtn)?.setOnClickListener {
            // The cache is prepared for the current environment before the sid is read, so this
            // call runs even when the click then returns.
            CacheUtils.prepare(AppEnv.current())
            // An empty or non-numeric sid field leaves the click without effect.
            val sid = requireView().findViewById<EditText>(R.id.mEtVideoSid).text.toString().trim().toLongOrNull()
                ?: return@setOnClickListener
            envViewModel.joinLive(parentFragmentManager,
                sid,
                requireView().findViewById<EditText>(R.id.mEtTopic).text.toString().trim()
                )
        }

        requireView().findViewById<Button>(R.id.mBtnBan)?.setOnClickListener {
            // All three fields are passed as trimmed strings with no parsing or checking here.
            envViewModel.banUser(
                requireView().findViewById<EditText>(R.id.mEtBanUid).text.toString().trim(),
                requireView().findViewById<EditText>(R.id.mEtBanReason).text.toString().trim(),
                requireView().findViewById<EditText>(R.id.mEtBanType).text.toString().trim()
            )
        }
        requireView().findViewById<Button>(R.id.mBtnPermission)?.setOnClickListener {
            // Both settings buttons pass the same request code. This fragment shows the new state
            // through onResume and has no result handler of its own.
            PermissionHelper.openNotificationSettings(requireActivity(), 66)
        }

        requireView().findViewById<Button>(R.id.mBtnTiming)?.setOnClickListener(TimingListener)
        requireView().findViewById<Button>(R.id.mBtnAppSetting)?.setOnClickListener {
            PermissionHelper.startAppDetailSettings(requireActivity(), 66)
        }
        requireView().findViewById<Button>(R.id.mBtnClearTip)?.setOnClickListener(ClearTipListener)



        // Tapping the title runs testLoading, which shows the global loading dialog for three
        // seconds.
        requireView().findViewById<TitleBarView>(R.id.mTitleBar)?.setOnTitleClickListener {
            testLoading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // ========= 以下为点击事件定义 =========

    object TimingListener: View.OnClickListener {
        /**
         * The listener objects below keep no state and hold no reference to the fragment. Each one
         * just forwards its click to a static manager.
         */
        override fun onClick(v: View?) {
            EvneLorManager.router().startTomatoTimeSetting(true)
        }
    }

    object RegionChooseListener: View.OnClickListener {
        override fun onClick(v: View?) {
            EvneLorManager.router().startEnvRegion()
        }
    }

    object ClearTipListener: View.OnClickListener {
        override fun onClick(v: View?) {
            // Home settings go back to defaults first, then LiveConfig is reset.
            HomeConfig.resetToDefaults()
            LiveConfig.reset()
        }
    }

    object CrashJavaListener: View.OnClickListener {
        override fun onClick(v: View?) {
            CrashManager.testJavaCrash()
        }
    }

    object CrashNativeListener: View.OnClickListener {
        override fun onClick(v: View?) {
            CrashManager.testNativeCrash()
        }
    }

    object FeedbackListener: View.OnClickListener {
        override fun onClick(v: View?) { EvneLorManager.router().startFeedback() }
    }

    object BackListener: View.OnClickListener {
        override fun onClick(v: View?) {
            // The key is the hashCode of the KClass. It is the same for every instance of this
            // fragment, so it names the screen type, not a particular instance.
            NavManager.popBack(EnvSettingFragment::class.hashCode())
        }
    }


}
