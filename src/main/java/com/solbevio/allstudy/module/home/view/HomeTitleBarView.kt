/*
 * Builds the home title bar from its layout and wires three tap targets: search, the message icon
 * and the title. A red badge is created in init but attached to the message icon only in
 * initConfig. setBadgeData updates the badge and keeps the latest count, so the message tap can
 * pass that count on to the message center.
 */
package com.solbevio.allstudy.module.home.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.HomeViewModel
import com.solbevio.allstudy.module.message.MessageCenterFragment
import com.solbevio.allstudy.module.message.bean.MessageCount
import com.yy.evnelor.infrastructure.fragment.BaseFragment
import com.yy.evnelor.manager.NavManager
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager
import q.rorbin.badgeview.QBadgeView

class HomeTitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    val mRootView: Int = R.layout.view_home_titlebar

    /**
     * Resolved from mFragment on first read; if that read happens before initConfig sets the
     * fragment, the null result is cached for good.
     */
    private val mViewModel: HomeViewModel? by lazy {
        mFragment?.viewModels<HomeViewModel>()?.value
    }
    var qBadgeView: QBadgeView? = null
    var messageCount: MessageCount? = null

    init {
        // Inflation must come before initViews, because every findViewById there searches this
        // inflated layout.
        View.inflate(context, mRootView, this)
        initViews()
    }

    private fun initViews() {
        qBadgeView = QBadgeView(context)
        qBadgeView?.setBadgeBackgroundColor(Color.RED)
        qBadgeView?.setBadgeGravity(Gravity.END or Gravity.TOP)
        qBadgeView?.setBadgeTextSize(9F, true)
        findViewById<ImageView>(R.id.mSearchBtn)
            .setOnClickListener(SearchClickListener)
        findViewById<ImageView>(R.id.mHomeMessage)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    ReportManager.report(
                        EventBuilder.create().eventId("10201")
                            .eventType("0001")
                    )
                    val args = Bundle()
                    // Sends whatever count setBadgeData last stored, which is null if no count has
                    // arrived yet.
                    args.putParcelable("message_data_key", messageCount)
                    NavManager.instance.navigate(MessageCenterFragment::class, args)
                }

            })

        findViewById<TextView>(R.id.mHomeTitle)
            .setOnClickListener(EnvSettingClickListener)
    }

    var mFragment: BaseFragment? = null
    fun initConfig(fragment: BaseFragment) {
        mFragment = fragment
        // The badge is attached here rather than in init, so no badge shows until a fragment has
        // been configured.
        qBadgeView?.bindTarget(findViewById<ImageView>(R.id.mHomeMessage))
    }

    fun setBadgeData(messageCount: MessageCount?) {
        this.messageCount = messageCount
        // A missing count or field counts as zero; for example 60 system plus 45 interaction
        // unread gives 105, which is shown as "99+".
        val systemMsg = messageCount?.systemMessageUnreadNum ?: 0
        val interMsg = messageCount?.interactionMessageUnreadNum ?: 0
        val totalUnRead = systemMsg + interMsg
        if (totalUnRead != 0) {
            qBadgeView?.visibility = VISIBLE
            val badgeText = if (totalUnRead > 99) {
                "99+"
            } else {
                "$totalUnRead"
            }
            qBadgeView?.setBadgeText(badgeText)
        } else {
            // A total of zero hides the badge instead of showing "0".
            qBadgeView?.visibility = GONE
        }
    }

}
