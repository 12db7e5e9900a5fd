/*
 * Binds the home header row by choosing between a study panel and create/quick-join controls based
 * on AppEnv.isChnUser(), filling in a greeting, reporting clicks and pushing user actions into
 * HomeViewModel LiveData. bindData sets the views and listeners, then calls observeData, which
 * registers LiveData observers on the fragment's view lifecycle owner; observedOwner keeps
 * repeated binds from registering duplicate observers. A study click runs through judgeAndLearn,
 * which checks the "forbid_info" config and then either posts true to enterRoomLoading or shows a
 * toast.
 */
package com.solbevio.allstudy.module.home.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.HomeViewModel
import com.solbevio.allstudy.module.home.helper.isNotForbidTime
import com.solbevio.allstudy.module.home.helper.isMinor
import com.solbevio.allstudy.module.home.model.ForbidInfo
import com.solbevio.allstudy.module.home.view.HomeChnStudyView
import com.solbevio.allstudy.ui.widget.flipper.BaseViewFlipper
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.adapter.CommonViewHolder
import com.yy.evnelor.utils.HardwareUtils
import com.yy.evnelor.utils.ToastUtils
import lib.home.module.main.list.item.HomeHeaderItem
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager
import tv.athena.config.manager.AppConfig

class HomeTopViewHolder(itemView: View) : CommonViewHolder<HomeHeaderItem>(itemView) {

    // ViewModel of the hosting fragment; null while no fragment is attached
    val mViewModel: HomeViewModel? by lazy {
        // Kotlin lazy caches whatever the first access returns, including null, so a first access
        // with no fragment attached leaves every mViewModel call below a no-op for the life of
        // this holder.
        getFragment()?.viewModels<HomeViewModel>()?.value
    }

    // View lifecycle owner the observers are currently registered against
    private var observedOwner: LifecycleOwner? = null

    override fun bindData(item: HomeHeaderItem) {
        itemView.findViewById<HomeChnStudyView>(R.id.mHomeChnStudyView).visibility = studyVisibility
        itemView.findViewById<ImageView>(R.id.mIvHomeCreate).visibility = createVisibility
        itemView.findViewById<TextView>(R.id.mTvHomeCreate).visibility = createVisibility
        itemView.findViewById<Button>(R.id.mBtnHomeQuickJoin).visibility = createVisibility

        // A fresh no-op callback is set on every bind, which replaces any callback left from the
        // previous item.
        itemView.findViewById<HomeChnStudyView>(R.id.mHomeChnStudyView).setCallBack(RunTimeNoOpCallback())
        itemView.findViewById<TextView>(R.id.mTvHomePersonName)?.text = buildGreeting()
        itemView.findViewById<TextView>(R.id.mTvHomeCreate).setOnClickListener { trackCreateClick() }
        itemView.findViewById<ImageView>(R.id.mIvHomeCreate).setOnClickListener { trackCreateClick() }
        itemView.findViewById<Button>(R.id.mBtnHomeQuickJoin).setOnClickListener {
            // Hides the tip right away on click; a later true emission from quickCreateTip in
            // observeData makes it visible again.
            itemView.findViewById<TextView>(R.id.mTvHomeQuickJoinTip)?.visibility = View.GONE
            trackQuickJoin()
        }
        itemView.findViewById<HomeChnStudyView>(R.id.mHomeChnStudyView).setOnStudyLearnClickListener {
            judgeAndLearn()
        }

        observeData()
    }

    private fun trackCreateClick() {
        ReportManager.report(EventBuilder.create().eventId("10301").funcId("0001").param("key1", "1"))
        // Posts 1 here and 2 in trackQuickJoin, so whatever observes liveStatus can tell the two
        // buttons apart.
        mViewModel?.liveStatus?.postValue(1)
    }

    private fun trackQuickJoin() {
        ReportManager.report(EventBuilder.create().eventId("10301").funcId("0002"))
        mViewModel?.liveStatus?.postValue(2)
    }


    fun showQuickJoinTip() {
        mViewModel?.enterRoomLoading?.postValue(true)
    }

    private fun judgeAndLearn() {
        ReportManager.report(EventBuilder.create().eventId("10301").funcId("0004"))
        val limitInfo = AppConfig.getConfig("forbid_info", ForbidInfo::class.java)
        Logger2.info("HomeTopViewHolder") {
            "judgeAndLearn $limitInfo"
        }
        // Only one path blocks the action: config present, isMinor true and isNotForbidTime false.
        // A missing config or a user for whom isMinor is false falls through to showQuickJoinTip.
        if(limitInfo != null) {
            if (isMinor(EvneLorManager.instance.getUserInfo().userStudyLevel, limitInfo.levelIds)) {
                if (isNotForbidTime(limitInfo)) {
                    showQuickJoinTip()
                } else {
                    val lang = HardwareUtils.getLanguage(AppEnv.getContext())
                    // Looks the toast up by device language, then by "en", then uses "Forbid". For
                    // example, lang "fr" with only an "en" entry shows the "en" text.
                    val toast = if(limitInfo.toastTip.containsKey(lang)) {
                        limitInfo.toastTip[lang]
                    } else {
                        limitInfo.toastTip["en"]
                    }
                    ToastUtils.showToast(AppEnv.getContext(), toast ?: "Forbid", Toast.LENGTH_LONG)
                }
            } else {
                showQuickJoinTip()
            }
        } else {
            showQuickJoinTip()
        }

    }



    private fun buildGreeting(): String {
        // Newlines become spaces so the greeting stays on one line, so "Ann\nLee" yields "Hi Ann
        // Lee,". A null or empty nickname gives plain "Hi,".
        val name = EvneLorManager.instance.getUserInfo().nickName?.replace("\n", " ")


        return if (name.isNullOrEmpty()) "Hi,"
        else "Hi $name,"
    }

    /**
     * Always the opposite of createVisibility, so exactly one of the study panel and the create
     * controls is shown.
     */
    val studyVisibility: Int
        get() = if (AppEnv.isChnUser()) {
            View.VISIBLE
        } else {
            View.GONE
        }

    val createVisibility: Int
        get() = if (AppEnv.isChnUser()) {
            View.GONE
        } else {
            View.VISIBLE
        }

    fun observeData() {
        getFragment()?.let { fragment ->
            val owner = fragment.viewLifecycleOwner
            // Every bind calls this method, so without the identity check each bind would add
            // another set of observers. A recreated fragment view brings a new owner, so observers
            // are registered again, and LiveData drops the old ones when the old owner is
            // destroyed.
            if (owner === observedOwner) return
            observedOwner = owner
            mViewModel?.quickCreateTip?.observe(fragment.viewLifecycleOwner, Observer {
                itemView.findViewById<TextView>(R.id.mTvHomeQuickJoinTip).visibility = if (it) View.VISIBLE else View.GONE
            })
            mViewModel?.bannerText?.observe(fragment.viewLifecycleOwner, Observer {
                // Both null and blank banner text hide the progress label instead of showing an
                // empty one.
                if (it.isNullOrBlank()) {
                    itemView.findViewById<TextView>(R.id.mTvHomeProgress).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.mTvHomeProgress).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.mTvHomeProgress).text = it
                }

            })
            mViewModel?.userInfo?.observe(fragment.viewLifecycleOwner, Observer {
                itemView.findViewById<TextView>(R.id.mTvHomePersonName)?.text = buildGreeting()
            })
            mViewModel?.roomLoading?.observe(fragment.viewLifecycleOwner, Observer {
                itemView.findViewById<HomeChnStudyView>(R.id.mHomeChnStudyView).setHomeStudyNowVisibility(if (it) View.VISIBLE else View.GONE)
            })
            mViewModel?.danmakuText?.observe(fragment.viewLifecycleOwner, Observer {
                itemView.findViewById<HomeChnStudyView>(R.id.mHomeChnStudyView).showContent(it)
                Logger2.info("HomeTopViewHolder") {
                    "mDanmakuContentLD $it"
                }
            })
        }
    }


    // Run-time ticks of the flipper are not used here
    class RunTimeNoOpCallback : BaseViewFlipper.IInfoCallBack {
        override fun onRunTime(time: Int) {
        }
    }

    /**
     * Because of the owner check in observeData, this call only has an effect after the fragment's
     * view lifecycle owner has changed.
     */
    fun refreshObservers() {
        observeData()
    }

    companion object
}
