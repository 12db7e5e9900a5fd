/*
 * Hosts the navigation container and ties its lifecycle to app-wide managers. onCreate strips
 * saved fragment state, sets up environment, login, URI and push handling, registers for service
 * messages, inflates the layout, hands the nav host to NavManager and wires the loading listeners.
 * Activity results, permission results and back presses go to the fragment NavManager reports as
 * current. Loading requests from ApiService and from the view model's loadingState all end in
 * showLoading, which drives one shared LoadingDialog. onDestroy releases its registrations and
 * then kills the process.
 */
package com.solbevio.allstudy

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solbevio.allstudy.module.message.unicast.BroadcastHandler
import com.solbevio.allstudy.module.message.unicast.UnicastHandler
import com.solbevio.allstudy.ui.dialog.LoadingDialog
import com.yy.evnelor.component.uri.UriHandler
import com.yy.evnelor.infrastructure.fragment.BaseFragment
import com.yy.evnelor.manager.CrashManager
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.module.push.PushHelper
import com.yy.evnelor.widget.statusbar.StatusBarManager
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import lib.shared.core.net.ApiService
import lib.shared.core.page.ActivityInitializer
import base.core.event.bus.ComponentRegistry
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModel
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.service.api.event.ServiceBroadcastEvent
import tv.athena.service.api.event.ServiceUnicastEvent

/**
 *
 * @description main Activity
 */
class MainActivity : AeFragmentActivity() {
  private val tag = "MainActivity"
  /**
   * Built on first use, when onMessageUnicastReceived is called.
   */
  private val unicastHandler by lazy {
    UnicastHandler(this)
  }

  private val broadcastHandler by lazy {
    BroadcastHandler(this)
  }

  private val viewModel by viewModels<MainActivityViewModel>()
  private val mLoadingDialog by lazy {
    LoadingDialog()
  }

  /**
   * Logs the class name of every created fragment to CrashManager; registered in onCreate with
   * recursive set to true, so child fragments are logged too, and removed in onDestroy.
   */
  private val mFragmentLifecycleCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
      super.onFragmentCreated(fm, f, savedInstanceState)
      CrashManager.instance.log(f::class.java.simpleName)
    }
  }

  /**
   * Three sources feed the same dialog: the ApiService show and hide listeners and the view
   * model's loadingState. The LiveData observer fires only while the activity is at least started,
   * and it also gets the current value on becoming active, so the initial false arrives as a hide
   * call.
   */
  private fun initLoading() {
    ApiService.instance.registerShowLoadingListener { showLoading(true) }
    ApiService.instance.registerHideLoadingListener { showLoading(false) }
    viewModel.loadingState.observe(this) { showLoading(it) }
  }

  /**
   * Callers must check the SDK level first, as onCreate does.
   */
  @RequiresApi(Build.VERSION_CODES.M)
  private fun setupStatusBar() {
    if (StatusBarManager.instance.isSupported()) {
      StatusBarManager.instance.apply(this)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Only the fragment NavManager reports as current gets the result; if there is none, the
    // result stops at the activity.
    val fragment = NavManager.getCurrentFragment()
    fragment?.onActivityResult(requestCode, resultCode, data)
  }

  override fun onBackPressed() {
    val fragment = NavManager.getCurrentFragment()
    // The current fragment gets the first chance: a BaseFragment whose finishFragment returns true
    // consumes the press, while any other fragment, or null, falls through to the default
    // behaviour.
    if (fragment is BaseFragment && fragment.finishFragment()) {
      return
    }
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Must run before super.onCreate, because removing the saved fragment keys stops the
    // FragmentManager from rebuilding old fragments out of the bundle.
    clearFragmentsState(savedInstanceState)
    super.onCreate(savedInstanceState)
    AppEnv.init(this)
    // isRunning reads this flag; the process kill in onDestroy clears it along with all other
    // static state.
    initialized = true;
    EvneLorManager.instance.getLoginManager().initLoginResult()
    UriHandler.instance.handleUri(intent.data)
    // isFirstIntent marks the launching intent; intents that arrive later through onNewIntent
    // leave it at its default.
    PushHelper.instance.handleIntent(intent, isFirstIntent = true)
    ComponentRegistry.register(this)
    supportFragmentManager.registerFragmentLifecycleCallbacks(mFragmentLifecycleCallback, true)
    // The layout must be set before NavManager.init, which is given the nav_host_fragment id from
    // this layout.
    setContentView(R.layout.activity_main)

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      setupStatusBar()
    }
    NavManager.init(this, R.id.nav_host_fragment)
    ActivityInitializer.instance.init(this)
    Logger2.instance.log(tag) { "onCreate laseLoginId ${AuthModel.lastLoginUid} uid ${AuthModel.uid}" }
    initLoading()
  }

  override fun onDestroy() {
    super.onDestroy()
    ComponentRegistry.unregister(this)
    EvneLorManager.instance.getLoginManager().unBindSly()
    // Unregistering happens before the process kill below, since nothing after killProcess runs;
    // the kill ends every component in this process, not only the activity.
    supportFragmentManager.unregisterFragmentLifecycleCallbacks(mFragmentLifecycleCallback)
    //退出进程
    Process.killProcess(Process.myPid())
  }

  @MessageBinding
  fun onMessageBroadcastReceived(broadEvent: ServiceBroadcastEvent) {
    broadcastHandler.handle(broadEvent)
  }

  @MessageBinding
  fun onMessageUnicastReceived(serviceUnicastEvent: ServiceUnicastEvent) {
    unicastHandler.handle(serviceUnicastEvent)
  }

  override fun onNewIntent(intent: Intent?) {
    // Unlike onCreate, push handling comes before the URI here, and super runs last.
    PushHelper.instance.handleIntent(intent)
    UriHandler.instance.handleUri(intent?.data)
    Logger2.instance.log(tag) { "onNewIntent" }
    super.onNewIntent(intent)
  }

  override fun onPause() {
    super.onPause()
    // Paired with onResume, so AppEnv sees the app as foreground only between resume and pause.
    AppEnv.setForeground(false)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    val fragment = NavManager.getCurrentFragment()
    // As with onActivityResult, only the current fragment is told.
    fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onResume() {
    super.onResume()
    AppEnv.setForeground(true)
  }

  private fun clearFragmentsState(savedInstanceState: Bundle?) {
    Logger2.instance.log(tag) { "savedInstanceState: $savedInstanceState" }
    // Null on a fresh launch, so nothing is removed; the two keys hold the support and platform
    // fragment managers' saved fragments.
    savedInstanceState?.apply {
      remove("android:support:fragments")
      remove("android:fragments")
      Logger2.instance.log(tag) { "savedInstanceState cleaned: $savedInstanceState" }
    }
  }

  /**
   * 是否显示Loading弹窗
   */
  private fun showLoading(isShow: Boolean) {
    Logger2.instance.log(tag) { "mShowLoading $isShow" }
    if (isShow) {
      // The same dialog instance and tag are reused on every show.
      mLoadingDialog.show(supportFragmentManager, "LoadingDialog")
      // Shown at once: a hide that comes before the dialog has started is ignored.
      supportFragmentManager.executePendingTransactions()
    } else {
      // Allowing state loss lets a hide arrive after the state has been saved without throwing.
      mLoadingDialog.dismissAllowingStateLoss()
    }
  }

  companion object {
    // Set once the activity has been created
    private var initialized = false

    /**
     * True once any MainActivity has run onCreate in this process.
     */
    fun isRunning() = initialized
  }
}
