/*
 * Shows a user profile page that serves either the signed-in user's own profile or another user's,
 * chosen once in initViews by comparing the "uid" argument with the session uid. The isMe flag
 * decides which views are shown, which click handlers are bound and which LiveData results are
 * observed, so it must be set before those steps run. Actions such as follow, partner, block,
 * report and save call a view model and show loading, and the matching observer then either
 * reloads the profile without a second loading indicator or hides loading and shows a toast. For
 * one's own profile, avatar and background images go through chooseImage, onActivityResult, an
 * on-screen crop container, upload, and finally saveUserInfo on the cached userInfoCore.
 */
package com.solbevio.allstudy.module.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment

import com.tallania.login.LoginStateFragment
import com.tallania.login.bean.UserInfoCore
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.helper.tryWork
import com.solbevio.allstudy.module.live.helper.toFullUrl
import com.solbevio.allstudy.module.main.HomeFragment
import com.solbevio.allstudy.module.main.MainViewModel
import com.solbevio.allstudy.module.user.bean.UserInfoData
import com.solbevio.allstudy.module.user.fragment.EditInfoFragment
import com.solbevio.allstudy.module.user.fragment.FollowersFragment
import com.solbevio.allstudy.module.user.fragment.FollowingFragment
import com.solbevio.allstudy.module.user.fragment.PartnersFragment
import com.solbevio.allstudy.module.user.fragment.SettingsFragment
import com.solbevio.allstudy.module.user.view.ChooseGenderDialog
import com.solbevio.allstudy.module.user.view.FuncType
import com.solbevio.allstudy.module.user.view.ILearnStatus
import com.solbevio.allstudy.module.user.view.LearningStatus
import com.solbevio.allstudy.module.user.vm.BlockViewModel
import com.solbevio.allstudy.module.user.vm.ChooseImageHelper
import com.solbevio.allstudy.module.user.vm.FollowViewModel
import com.solbevio.allstudy.module.user.vm.ImageViewModel
import com.solbevio.allstudy.module.user.vm.PartnerViewModel
import com.solbevio.allstudy.module.user.vm.UserInfoViewModel
import com.solbevio.allstudy.ui.CropImageContainer
import com.evnelor.cropper.CropImageView
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.dialog.OkCancelDialogListener
import com.yy.evnelor.widget.dialog.SimpleBottomDialog

import shared.account.session.UserSession
import shared.core.kit.logging.logger.Logger2
import base.common.core.ui.dialog.OkCancelDialog
import base.common.core.widget.dialog.SheetItem
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager
import core.live.app.util.format.CountFormatter
import core.live.app.util.room.LiveRoomState

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.max

import kotlinx.android.synthetic.main.fragment_user_center.*

import lib.app.ext.toast.showToast

class UserInfoFragment : LoginStateFragment() {
    /**
     * Cleared in initViews right after the load coroutine is launched; loadUserInfo uses it to
     * choose between reading "user_info_key" from the arguments and fetching from the server.
     */
    private var isFirstLoad = true
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    private val followViewModel by viewModels<FollowViewModel>()
    private val partnerViewModel by viewModels<PartnerViewModel>()
    private val blockViewModel by viewModels<BlockViewModel>()
    private val imageViewModel by viewModels<ImageViewModel>()

    /**
     * 1:已关注,2:互为好友
     */
    private var followStatus: Int? = null
    /**
     * Stored by setPartnerStatus from the last bound profile; the partner button's click handler
     * branches on 2 versus any other value.
     */
    private var partnerStatus: Int? = null
    /**
     * Read from the "uid" argument and passed to every fetch, follow, partner, block and report
     * call; null makes isMe false and turns those clicks into no-ops.
     */
    private var userId: Long? = null
    /**
     * Kept so report and block results can dismiss the sheet; showOptionDialog first looks it up
     * by the "optionDialog" tag so a sheet that is already attached is reused.
     */
    private var optionDialog: SimpleBottomDialog? = null
    /**
     * Set only when viewing another user (blockStatus == 1), and read when a block sheet or
     * confirm dialog decides between block and unblock.
     */
    private var isBlocked: Boolean = false
    private var imageHelper: ChooseImageHelper? = null
    /**
     * Held so finishFragment can close a visible crop screen on back before leaving the page.
     */
    private var cropContainer: CropImageContainer? = null
    /**
     * Cached from the last bound profile; passed to the edit page and mutated with the new avatar
     * or cover URL before saveUserInfo.
     */
    private var userInfoCore: UserInfoCore? = null
    /**
     * Starts as true but is always recomputed in initViews before any view or listener setup reads
     * it.
     */
    private var isMe: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_user_center, container, false)
    }

    override fun shouldShowStatusBar() = false

    override fun initViews() {
        // When a Bundle exists, getLong returns 0 for a missing "uid", so userId is null only when
        // arguments is null.
        userId = arguments?.getLong("uid")
        val currentUid = UserSession.currentUid()
        isMe = userId != null && currentUid == userId
        // Runs before bindClickListeners and initObserver, which both branch on isMe, so that the
        // visible views match the handlers bound afterwards.
        updateModeViews()
        // The load waits until the fragment reaches RESUMED, while the lines below run
        // immediately, so isFirstLoad is already false by the time a suspended load runs.
        lifecycleScope.launchWhenResumed {
            loadUserInfo(userId)
        }
        isFirstLoad = false
        bindClickListeners()
        initObserver()

        // Created last; the click handlers reach it with a safe call, so a tap before this line
        // does nothing.
        imageHelper = ChooseImageHelper(this)
    }

    private fun bindClickListeners() {
        // The same top-right button opens settings on one's own profile and the report/block sheet
        // on someone else's.
        user_option.setOnClickListener {
            if (isMe) {
                // 跳转到设置页面
                NavManager.start(
                    fragmentClazz = SettingsFragment::class,
                )
                ReportManager.report(EventBuilder.create().eventId("30101").labelId("0001"))
            } else {
                showOptionDialog()
            }
        }
        // All listeners below the own-profile check assume those views exist in the inflated
        // layout, hence the non-null assertions; each tap first reports an event with its own
        // label.
        if (isMe) {
            portrait!!.setOnClickListener {
                ReportManager.report(EventBuilder.create().eventId("30101").labelId("0006"))
                // The request code passed here comes back in onActivityResult and later selects
                // the crop shape and the field that is updated.
                imageHelper?.chooseImage(CODE_TAKE_PHOTO_AVATAR)
            }
            user_background!!.setOnClickListener {
                ReportManager.report(EventBuilder.create().eventId("30101").labelId("0005"))
                imageHelper?.chooseImage(CODE_TAKE_PHOTO_BACK)
            }
            edit_info_btn!!.setOnClickListener {
                ReportManager.report(EventBuilder.create().eventId("30101").labelId("0002"))
                // 跳转到编辑页面
                val param = Bundle()
                param.putParcelable("userCore", userInfoCore)
                NavManager.start(
                    fragmentClazz = EditInfoFragment::class,
                    bundle = param
                )
            }
            follow_label!!.setOnClickListener {
                ReportManager.report(EventBuilder.create().eventId("30101").labelId("0007"))
                NavManager.start(
                    fragmentClazz = FollowingFragment::class,
                )
            }
            follower_label!!.setOnClickListener {
                ReportManager.report(EventBuilder.create().eventId("30101").labelId("0008"))
                NavManager.start(
                    fragmentClazz = FollowersFragment::class,
                )
            }
            partner_label!!.setOnClickListener {
                ReportManager.report(EventBuilder.create().eventId("30101").labelId("0009"))
                NavManager.start(
                    fragmentClazz = PartnersFragment::class,
                )
            }
            backOrShare.setOnClickListener { finishFragment() }
            learn_list_container!!.setOnClickListener { EvneLorManager.navService().startPartnerRank() }
        } else {
            backOrShare.setOnClickListener { finishFragment() }
            add_follow_btn!!.setOnClickListener {
                // Status 1 or 2 means the user is already followed, so the same button toggles to
                // unfollow; the result observers then reload the profile.
                if (followStatus == 1 || followStatus == 2) {
                    ReportManager.report(EventBuilder.create().eventId("30201").labelId("0003"))
                    showLoading()
                    // With a null userId the handler returns after showLoading, leaving no request
                    // to clear the loading indicator.
                    followViewModel.unfollow(userId ?: return@setOnClickListener)
                } else {
                    ReportManager.report(EventBuilder.create().eventId("30201").labelId("0001"))
                    showLoading()
                    followViewModel.follow(userId ?: return@setOnClickListener)
                }
            }
            add_partner_btn!!.setOnClickListener {
                // Status 2 offers to end the partnership after a confirm dialog, status 1 does
                // nothing, and any other value offers an invitation after a confirm dialog.
                when (partnerStatus) {
                    1 -> {
                    }

                    2 -> {
                        ReportManager.report(EventBuilder.create().eventId("30201").labelId("0004"))
                        val dialog = OkCancelDialog("",
                            getString(R.string.break_partner_dialog_title),
                            getString(R.string.Cancel),
                            getString(R.string.break_text),
                            object : OkCancelDialogListener {
                                override fun onCancel() {
                                    getDialogLinkManager().dismissDialog()
                                }

                                override fun onOk() {
                                    getDialogLinkManager().dismissDialog()
                                    showLoading()
                                    // A bare return leaves onOk when userId is null, after loading
                                    // has already been shown.
                                    partnerViewModel.breakPartner(userId ?: return)
                                }
                            })
                        getDialogLinkManager().showDialog(dialog)
                    }

                    else -> {
                        ReportManager.report(EventBuilder.create().eventId("30201").labelId("0002"))
                        val dialog = OkCancelDialog("",
                            getString(R.string.add_partner_dialog_title),
                            getString(R.string.Cancel),
                            getString(R.string.invite_text),
                            object : OkCancelDialogListener {
                                override fun onCancel() {
                                    getDialogLinkManager().dismissDialog()
                                }

                                override fun onOk() {
                                    getDialogLinkManager().dismissDialog()
                                    showLoading()
                                    partnerViewModel.invitePartner(userId ?: return)
                                }
                            })
                        getDialogLinkManager().showDialog(dialog)
                    }
                }
            }
        }
        // Registered for both modes; the status view calls back here to enter the study room.
        learn_status_view!!.initConfig(object : ILearnStatus {
            override fun onBackToMain() {
                enterStudyRoom()
            }
        })
    }

    private fun initObserver() {
        // The result carries profile data in first and an error message in second; data is bound,
        // otherwise only the message is toasted, and loading is hidden in both cases.
        userInfoViewModel.userInfoResult().observe(viewLifecycleOwner) { res ->
            hideLoading()
            if (res?.first != null) {
                Logger2.info(TAG) { res.first }
                bindUserInfo(res.first!!)
            } else {
                res?.second?.let {
                    showToast(it)
                }
            }
        }

        // Follow, partner, report and block results are observed only for another user's profile,
        // since only that mode can trigger them.
        if (!isMe) {
            followViewModel.followResult().observe(viewLifecycleOwner) {
                if (it?.code == 0) {
                    // needLoading = false keeps the loading shown by the click handler; the
                    // userInfoResult observer hides it once the reload returns.
                    loadUserInfo(userId, needLoading = false)
                } else {
                    hideLoading()
                    showToast(it?.msg ?: "follow failed")
                }
            }
            followViewModel.unfollowResult().observe(viewLifecycleOwner) {
                if (it?.code == 0) {
                    loadUserInfo(userId, needLoading = false)
                } else {
                    hideLoading()
                    showToast(it?.msg ?: "unfollow failed")
                }
            }
            partnerViewModel.inviteResult().observe(viewLifecycleOwner) {
                if (it?.code == 0) {
                    loadUserInfo(userId, needLoading = false)
                } else {
                    // Code 10006 gets no toast, while any other failure shows the server message
                    // through ToastUtils.
                    if (it?.code != 10006) {
                        ToastUtils.instance.showAppToast(it?.msg)
                    }
                    hideLoading()
                }
            }
            partnerViewModel.breakResult().observe(viewLifecycleOwner) {
                if (it?.code == 0) {
                    showToast(R.string.break_success)
                    loadUserInfo(userId, needLoading = false)
                } else {
                    hideLoading()
                    showToast(it?.msg ?: "Broke failed")
                }
            }
            // Reporting does not change profile data, so success only closes the sheet and no
            // reload follows.
            userInfoViewModel.reportResult().observe(viewLifecycleOwner) {
                hideLoading()
                if (it?.code == 0) {
                    showToast(R.string.report_success)
                    optionDialog?.dismiss()
                } else {
                    showToast(it?.msg ?: "report failed")
                }
            }
            blockViewModel.blockResult().observe(viewLifecycleOwner) {
                if (it?.code == 0) {
                    showToast(R.string.block_success)
                    optionDialog?.dismiss()
                    loadUserInfo(userId, needLoading = false)
                } else {
                    hideLoading()
                    showToast(it?.msg ?: "block failed")
                }
            }
            blockViewModel.unblockResult().observe(viewLifecycleOwner) {
                if (it?.code == 0) {
                    showToast(R.string.unblock_success)
                    optionDialog?.dismiss()
                    loadUserInfo(userId, needLoading = false)
                } else {
                    hideLoading()
                    showToast(it?.msg ?: "unblock failed")
                }
            }
        } else {
            // The partner rank list is shown only when it has at least one user; a null or empty
            // result hides the whole container.
            partnerViewModel.partnerRankData().observe(viewLifecycleOwner) {
                if (it != null && !it.userList.isNullOrEmpty()) {
                    learn_list_container!!.visibility = View.VISIBLE
                    partner_learn_list_view!!.setData(it.userList!!)
                } else {
                    learn_list_container!!.visibility = View.GONE
                }
            }
            // Loading is hidden before the null check because this observer also receives the null
            // written back below.
            userInfoViewModel.saveResult().observe(viewLifecycleOwner) {
                hideLoading()
                it ?: return@observe
                if (it.code == 0) {
                    showToast(R.string.save_success)
                    // Resetting the value to null keeps a later observer from receiving this
                    // success again; the early return skips the null.
                    userInfoViewModel.saveResult().value = null
                } else {
                    if (!it.msg.isNullOrBlank()) {
                        showToast(it.msg)
                    }
                    tryWork {
                        // For limitReason 2 or 3 the result is cleared and the profile reloaded
                        // with loading, so the screen returns to server values; other reasons keep
                        // the current values.
                        when (it.result!!.limitReason) {
                            2, 3 -> {
                                userInfoViewModel.saveResult().value = null
                                loadUserInfo(userId)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showOptionDialog() {
        // Reusing a sheet already attached under the tag avoids stacking a second copy, for
        // example after the fragment view is recreated.
        optionDialog =
            childFragmentManager.findFragmentByTag("optionDialog") as? SimpleBottomDialog
        optionDialog ?: run {
            val items = listOf(
                SheetItem(getString(R.string.report_text), null) {
                    val uid = userId ?: return@SheetItem
                    showLoading()
                    userInfoViewModel.reportUser(uid)
                },
                SheetItem(
                    getString(if (isBlocked) R.string.unblock_text else R.string.block_text),
                    null,
                ) {
                    // Passes the non-null uid explicitly; a null userId closes nothing and opens
                    // no dialog.
                    showBlockDialog(userId ?: return@SheetItem)
                }
            )
            val cancelTxt = getString(R.string.Cancel)
            optionDialog = SimpleBottomDialog(cancelText = cancelTxt, items = items,
                listener = object : OkCancelDialogListener {
                    override fun onOk() {
                    }

                    override fun onCancel() {
                        optionDialog!!.dismiss()
                    }
                })
        }
        optionDialog?.show(childFragmentManager, "optionDialog")
    }

    /**
     * The title and button text follow isBlocked when the dialog is built, and onOk reads
     * isBlocked again to call unblock or block; the result observers reload the profile, which
     * refreshes isBlocked.
     */
    private fun showBlockDialog(userId: Long) {
        val dialog = OkCancelDialog("",
            getString(if (isBlocked) R.string.unblock_dialog_title else R.string.block_dialog_title),
            getString(R.string.Cancel),
            getString(if (isBlocked) R.string.unblock_text else R.string.block_text),
            object : OkCancelDialogListener {
                override fun onCancel() {
                    getDialogLinkManager().dismissDialog()
                }

                override fun onOk() {
                    getDialogLinkManager().dismissDialog()
                    showLoading()
                    if (isBlocked) {
                        blockViewModel.unblock(userId)
                    } else {
                        blockViewModel.block(userId)
                    }
                }
            })
        getDialogLinkManager().showDialog(dialog)
    }

    /**
     * Returning true consumes the back action; the crop screen is closed first, then a profile
     * hosted in HomeFragment switches the parent's MainViewModel to mode 0 instead of closing, and
     * only otherwise does the base class finish.
     */
    override fun finishFragment(): Boolean {
        cropContainer?.let {
            if (it.visibility == View.VISIBLE) {
                it.removeSelf()
                return true
            }
        }
        if (parentFragment is HomeFragment) {
            parentFragment?.let {
                // Uses the parent's own viewModels delegate, so the MainViewModel is the one
                // scoped to HomeFragment rather than a new one in this fragment.
                it.viewModels<MainViewModel>().value.switchMode(0)
            }
            return true
        }
        return super.finishFragment()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards permission results so the image helper can continue the choose-image flow it
        // started.
        imageHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun enterStudyRoom(){
        // While already in a live room, a confirm dialog is shown before starting the study room;
        // otherwise it starts directly.
        if (LiveRoomState.isInRoom()) {
            val dialog = OkCancelDialog("",
                getString(R.string.user_leave_live_dialog_title),
                getString(R.string.Cancel),
                getString(R.string.yes_text),
                object : OkCancelDialogListener {
                    override fun onCancel() {
                        getDialogLinkManager().dismissDialog()
                    }

                    override fun onOk() {
                        getDialogLinkManager().dismissDialog()
                        EvneLorManager.studyRoomService().startStudyRoom()
                    }
                })
            getDialogLinkManager().showDialog(dialog)
        } else {
            EvneLorManager.studyRoomService().startStudyRoom()
        }
    }

    /**
     * Writes every profile field into the views; missing nested values become null text, zero
     * counts or an empty start/last pair, and follow, partner and block state is applied only for
     * another user.
     */
    private fun bindUserInfo(data: UserInfoData) {
        userInfoCore = data.userInfo
        nickname.text = data.userInfo?.nickname
        idTv.text = String.format(getString(R.string.allstudy_id), data.userInfo?.openId)
        gender.setImageResource(
            when (data.userInfo?.gender) {
                // Any gender value other than the two known types sets resource 0, which leaves
                // the gender icon empty.
                ChooseGenderDialog.Gender.FEMALE.type -> R.mipmap.ic_female
                ChooseGenderDialog.Gender.MALE.type -> R.mipmap.ic_male
                else -> 0
            }
        )
        user_status.text = data.userInfo?.studyLevel?.name
        // The server's currentTime is preferred over the device clock when working out the age.
        age!!.text = calculateAge(data.userInfo?.birth, data.currentTime)
        manifesto.text = data.userInfo?.studyDeclaration
        follow_num!!.text = CountFormatter.format(data.followCnt)
        follower_num!!.text = CountFormatter.format(data.followerCnt)
        partner_num.text = CountFormatter.format(data.partnerCnt)
        // todayStatus 1 shows a break, 2 shows learning, and anything else, including null, shows
        // not studying.
        when (data.studyStatus?.todayStatus) {
            1 -> learn_status_view!!.setStatus(LearningStatus.IN_BREAK)
            2 -> learn_status_view!!.setStatus(LearningStatus.LEARNING)
            else -> learn_status_view!!.setStatus(LearningStatus.NOT_STUDY)
        }
        learn_status_view!!.setStudyTime(data.studyStatus?.todayStudyDuration)
        learn_outcome_view!!.setStudyDays(data.studyStatus?.totalStudyDay ?: 0)
        learn_outcome_view!!.setStudyDate(
            data.studyStatus?.startTime,
            data.studyStatus?.lastTime
        )
        learn_outcome_view!!.setTotalStudyTime(data.studyStatus?.totalStudyDuration ?: 0L)

        val context = context
        // Relative avatar and cover paths are turned into full URLs before loading; the cover
        // falls back to the default personal background.
        ImageManager.instance.loadImage(context, portrait, data.userInfo?.avatar.toFullUrl())
        ImageManager.instance.loadImage(
            context, user_background!!, data.userInfo?.cover.toFullUrl(),
            placeholder = R.mipmap.bg_personal_default,
        )

        if (!isMe) {
            setFollowStatus(data.followStatus)
            setPartnerStatus(data.partnerStatus)
            isBlocked = data.blockStatus == 1
        }
    }

    /**
     * The parameter keeps the name followStatus but holds the partner status; 1 shows invited, 2
     * shows break, and any other value shows the add-partner state.
     */
    private fun setPartnerStatus(followStatus: Int?) {
        this.partnerStatus = followStatus
        when (followStatus) {
            1 -> add_partner_btn!!.setType(FuncType.INVITED, false)
            2 -> add_partner_btn!!.setType(FuncType.BREAK, false)
            else -> add_partner_btn!!.setType(FuncType.ADD_PARTNER, false)
        }
    }

    /**
     * 设置关注按钮的状态
     * @param followStatus: 1:已关注,2:互为好友
     */
    private fun setFollowStatus(followStatus: Int?) {
        // Stored so the follow button's click handler can tell follow from unfollow; 1 and 2 use
        // the one-argument setType, while other values pass false.
        this.followStatus = followStatus
        when (followStatus) {
            1 -> add_follow_btn!!.setType(FuncType.FOLLOWING)
            2 -> add_follow_btn!!.setType(FuncType.FRIENDS)
            else -> add_follow_btn!!.setType(FuncType.ADD_FOLLOW, false)
        }
    }

    /**
     * 计算年龄：生日不是8位数字(yyyyMMdd)时返回空字符串
     */
    private fun calculateAge(birthDate: String?, currentTime: Long?): String {
        // Age is computed from the string pieces: the year is the first four digits and the
        // month-day is the last four, compared as text. Example: year1 1990 with "0820" and year2
        // 2000 with "0301" give 10, and since "0301" sorts before "0820" the result is 9.
        if (birthDate.isNullOrBlank() || !TextUtils.isDigitsOnly(birthDate) || birthDate.length != 8) return ""
        val year1 = birthDate.substring(0, 4).toInt()
        val data1 = birthDate.substring(4)
        val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val currentTimeStr = format.format(currentTime ?: System.currentTimeMillis())
        val year2 = currentTimeStr.substring(0, 4).toInt()
        val data2 = currentTimeStr.substring(4)
        val dataResult = data2.compareTo(data1)
        val age = (year2 - year1).let {
            if (dataResult < 0) it - 1 else it
        }
        // A birth later than the current time would give a negative age, which is clamped to 0.
        return max(0, age).toString()
    }

    /**
     * @param needLoading true:显示loading,false:不显示loading
     */
    private fun loadUserInfo(userId: Long?, needLoading: Boolean = true) {
        if (isMe) {
            // One's own profile also refreshes the partner rank list on every load, independent of
            // the branch below.
            partnerViewModel.loadPartnerRank("", 3)
        }
        // After the first load the profile is always fetched; on the first load, data passed in
        // the arguments is bound directly and the server is called only when none is present.
        if (!isFirstLoad) {
            if (needLoading) {
                showLoading()
            }
            userInfoViewModel.fetchUserInfo(userId)
        } else {
            val data = arguments?.getParcelable<UserInfoData>("user_info_key")
            if (data != null) {
                bindUserInfo(data)
            } else {
                showLoading()
                userInfoViewModel.fetchUserInfo(userId)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results with an Intent are handled; the request code is the one given to
        // chooseImage and selects avatar or background cropping.
        if (resultCode == Activity.RESULT_OK) {
            data?.run {
                when (requestCode) {
                    CODE_TAKE_PHOTO_AVATAR -> {
                        cropImage(this.data, CODE_TAKE_PHOTO_AVATAR)
                    }

                    CODE_TAKE_PHOTO_BACK -> {
                        cropImage(this.data, CODE_TAKE_PHOTO_BACK)
                    }
                }
            }
        }
    }

    private fun updateModeViews() {
        // Follow and partner buttons appear only on another user's profile, and the edit button
        // appears only on one's own.
        follow_partner!!.visibility = if (isMe) View.GONE else View.VISIBLE
        edit_info_btn!!.visibility = if (isMe) View.VISIBLE else View.GONE
        learn_status_view!!.setIsMe(isMe)
        learn_outcome_view!!.setIsMe(isMe)

        user_option.setImageResource(if (isMe) R.mipmap.ic_settings else R.mipmap.ic_more)
        // requireParentFragment throws when there is no parent fragment; the back button is
        // visible only when the parent is a NavHostFragment.
        this.backOrShare!!.visibility = if (requireParentFragment() is NavHostFragment) View.VISIBLE else View.GONE
        (user_option.layoutParams as ConstraintLayout.LayoutParams).run {
            startToStart = ConstraintLayout.LayoutParams.UNSET
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            user_option.layoutParams = this
        }
        (this.backOrShare!!.layoutParams as ConstraintLayout.LayoutParams).run {
            backOrShare.setImageResource(R.drawable.ic_back_black)
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.UNSET
            this@UserInfoFragment.backOrShare!!.layoutParams = this
        }
    }

    /**
     * A null URI stops with a toast; otherwise a crop screen is laid over the root view, and its
     * callback previews the bitmap before uploading it.
     */
    private fun cropImage(uri: Uri?, code: Int) {
        if (uri == null) {
            showToast("image is null")
            return
        }
        val activity = requireContext()
        cropContainer = CropImageContainer(activity).apply {
            setImageCroppedListener {
                if (code == CODE_TAKE_PHOTO_AVATAR) {
                    portrait!!.setImageBitmap(it)
                } else {
                    user_background!!.setImageBitmap(it)
                }
                uploadImage(it, code)
            }
            // The avatar crops at 1:1 in an oval; the background crops at 5:2 in a rectangle.
            setCropRatio(
                if (code == CODE_TAKE_PHOTO_AVATAR) 1 else 5,
                if (code == CODE_TAKE_PHOTO_AVATAR) 1 else 2,
            )
            setCropType(if (code == CODE_TAKE_PHOTO_AVATAR) CropImageView.CropShape.OVAL else CropImageView.CropShape.RECTANGLE)
            setImageUri(uri)
        }
        // The root view is cast to FrameLayout, so this requires the fragment's root to be a
        // FrameLayout.
        cropContainer?.showSelf(mRoot as FrameLayout)
    }

    private fun uploadImage(bitmap: Bitmap, code: Int) {
        showLoading()
        // On a non-blank URL the matching field of userInfoCore is replaced and the whole profile
        // is saved, and the saveResult observer then hides loading; without a cached userInfoCore
        // loading is hidden and nothing is saved.
        imageViewModel.upload(null, bitmap, listener = {
            if (!it.isNullOrBlank()) {
                userInfoCore.run {
                    when (code) {
                        CODE_TAKE_PHOTO_AVATAR -> {
                            this?.avatar = it
                        }

                        CODE_TAKE_PHOTO_BACK -> {
                            this?.cover = it
                        }
                    }
                    this?.run {
                        userInfoViewModel.saveUserInfo(this)
                    } ?: hideLoading()
                }
            } else {
                hideLoading()
                showToast("upload failed")
            }
        })
    }

    override fun onDestroyView() {
        // The view model is released before the base class tears down the view.
        userInfoViewModel.release()
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "UserInfoFragment"

        // 选择图片的请求码：头像与背景图
        private const val CODE_TAKE_PHOTO_AVATAR = 1000
        /**
         * Both codes are passed to chooseImage and compared again in onActivityResult, cropImage
         * and uploadImage, so they must stay distinct.
         */
        private const val CODE_TAKE_PHOTO_BACK = 1001
    }
}
