/*
 * Lets the user edit their profile. It reads a UserInfoCore from the fragment arguments into
 * userCore and keeps a separate working copy, editUserInfo, which the pickers, crops and uploads
 * write into while userCore stays unchanged for comparison and rollback. Gallery results go
 * through cropImage and uploadImage, which store the returned URL in the working copy. Saving
 * copies the text fields into the copy and sends it to UserInfoViewModel, and SaveResultObserver
 * closes the screen or rolls back a rejected image. Leaving compares the two copies and asks for
 * confirmation once when they differ.
 */
package com.solbevio.allstudy.module.user.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import common.util.toast.ToastUtil
import com.tallania.login.LoginStateFragment
import com.tallania.login.bean.UserInfoCore
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.helper.tryWork
import com.solbevio.allstudy.module.live.helper.buildImageUrl
import com.solbevio.allstudy.module.user.repo.SaveUserModel
import com.solbevio.allstudy.module.user.view.ChooseGenderDialog
import com.solbevio.allstudy.module.user.view.ChooseStatusDialog
import com.solbevio.allstudy.module.user.view.DatePickerDialog
import com.solbevio.allstudy.module.user.vm.ChooseImageHelper
import com.solbevio.allstudy.module.user.vm.ImageViewModel
import com.solbevio.allstudy.module.user.vm.UserInfoViewModel
import com.solbevio.allstudy.ui.CropImageContainer
import com.evnelor.cropper.CropImageView
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.infrastructure.fragment.ExtraFragment
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.widget.dialog.OkCancelDialogListener
import base.common.core.ui.dialog.OkCancelDialog
import lib.base.core.utils.CacheUtils
import kotlinx.android.synthetic.main.fragment_edit_info.*

class EditInfoFragment : LoginStateFragment() {

    // 用户基本信息实体类
    private var userCore: UserInfoCore? = null
    // 编辑界面数据临时保存类
    private var editUserInfo: UserInfoCore? = null

    // 各个选择器
    private var datePickerDialog: DatePickerDialog? = null
    // Both dialog fields are re-read from childFragmentManager by tag each time a picker opens, so
    // a dialog the manager already holds is reused instead of a second one being built.
    private var genderDialog: ChooseGenderDialog? = null
    private var statusDialog: ChooseStatusDialog? = null

    // 图片选择/裁剪处理类
    private var imageHelper: ChooseImageHelper? = null
    // Replaced on every cropImage call, so it always refers to the most recent crop overlay.
    private var cropContainer: CropImageContainer? = null
    // Scoped to this fragment through viewModels, so the save and upload state lasts only as long
    // as this fragment.
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    private val imageViewModel by viewModels<ImageViewModel>()

    // 是否退出编辑界面
    private var leaveConfirmed = false
    // 是否已经保存
    private var saveCompleted = false

    // Only successful results that carry data are handled. The request code is passed on so that
    // cropImage and uploadImage know whether the picked image is the avatar or the background, and
    // any other code is ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }

        when (requestCode) {
            RC_GALLERY_AVATAR -> cropImage(data.data, RC_GALLERY_AVATAR)
            RC_GALLERY_BACKGROUND -> cropImage(data.data, RC_GALLERY_BACKGROUND)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_edit_info, container, false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // ChooseImageHelper is built with this fragment, so permission answers are passed on to
        // it. Before initViews runs, the field is null and the call does nothing.
        imageHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    /**
     * 判断是否有数据变化
     */
    private fun hasUnsavedEdits(): Boolean {
        // The nickname and goal fields are written into the working copy only on save, so they are
        // synced here before the equality check. This mutates editUserInfo. It returns false when
        // no user was passed in, because editUserInfo is then null.
        editUserInfo?.nickname = edit_nickname?.text?.toString() ?: ""
        editUserInfo?.studyDeclaration = edit_dream_goal?.text?.toString() ?: ""
        if (editUserInfo != null && editUserInfo != userCore) {
            return true
        }
        return false
    }

    override fun initViews() {
        loadUserArguments()
        bindClickListeners()
        observeSaveResult()
        // Created after the listeners are bound, which works because the click lambdas read
        // imageHelper only when tapped.
        imageHelper = ChooseImageHelper(this)
    }

    /**
     * 加载用户信息
     */
    @SuppressLint("SetTextI18n")
    private fun loadUserArguments() {
        // With no argument the method returns early. The form stays empty and editUserInfo stays
        // null, so saving and the unsaved-edits check do nothing.
        userCore = arguments?.getParcelable(KEY_USER_CORE)
        val core = userCore ?: return
        // The working copy gets its own studyLevel, so changes to that nested object through
        // editUserInfo cannot also change userCore and hide a difference from hasUnsavedEdits.
        editUserInfo = core.copy(studyLevel = core.studyLevel?.copy())
        ImageManager.loadImage(context, edit_portrait, core.avatar?.buildImageUrl())
        ImageManager.loadImage(context, user_background, core.cover?.buildImageUrl(), R.mipmap.bg_personal_default, R.mipmap.bg_personal_default)
        if (!core.nickname.isNullOrBlank()) {
            edit_nickname.setText(core.nickname)
        }
        // A null or 0 gender leaves the field blank. Any other value that isn't FEMALE's type
        // shows the MALE text.
        if (core.gender != null && core.gender != 0) {
            edit_gender.setContentText(
                if (core.gender == ChooseGenderDialog.Gender.FEMALE.type)
                    ChooseGenderDialog.Gender.FEMALE.text
                else ChooseGenderDialog.Gender.MALE.text
            )
        }
        edit_birthday.setContentText(formatBirthDate(core.birth))
        edit_identity.setContentText(core.studyLevel?.name ?: "")
        edit_dream_goal.setText(core.studyDeclaration)
        // 展示目标
        edit_dream_goal?.text?.let { etContent ->
            text_count?.text = "${etContent.length}/200"
        }
    }

    private fun formatBirthDate(birth: String?): String {
        // Expects eight digits in year, month, day order. For example, "20040105" becomes
        // "2004.01.05". A blank value, a value with non-digits, the "0" stored by the clear icon,
        // or any length other than eight gives an empty string.
        if (birth.isNullOrBlank() || !TextUtils.isDigitsOnly(birth) || birth.toInt() == 0 || birth.length != 8) {
            return ""
        }
        return "${birth.substring(0, 4)}.${birth.substring(4, 6)}.${birth.substring(6, 8)}"
    }

    /**
     * 绑定各个点击事件
     */
    private fun bindClickListeners() {
        // The back button goes through finishFragment, so the unsaved-edits prompt also applies
        // here.
        edit_back.setOnClickListener { finishFragment() }

        edit_gender.setOnClickListener { openGenderPicker() }

        edit_portrait.setOnClickListener { imageHelper?.chooseImage(RC_GALLERY_AVATAR) }

        user_background.setOnClickListener { imageHelper?.chooseImage(RC_GALLERY_BACKGROUND) }

        edit_birthday.setOnClickListener { openBirthdayPicker() }

        // Clearing stores "0". formatBirthDate shows nothing for it, and openBirthdayPicker falls
        // back to its default date because the length is not eight.
        edit_birthday.setExtraIconClick {
            edit_birthday.setContentText("")
            editUserInfo?.birth = "0"
        }

        edit_identity.setOnClickListener { openStatusPicker() }

        save_info.setOnClickListener {
            // Once a save succeeds, further taps are ignored while the delayed exit is pending.
            if (saveCompleted) {
                return@setOnClickListener
            }
            // A blank nickname is rejected with a toast before showLoading. That showLoading is
            // matched by hideLoading in SaveResultObserver.
            editUserInfo?.nickname = edit_nickname.text?.toString() ?: ""
            editUserInfo?.studyDeclaration = edit_dream_goal.text?.toString() ?: ""
            if (editUserInfo?.nickname.isNullOrBlank()) {
                ToastUtil.toast(R.string.nickname_empty_tip)
                return@setOnClickListener
            }
            showLoading()
            editUserInfo?.let { userInfoViewModel.saveUserInfo(it) }
        }

        // 展示目标长度
        edit_dream_goal.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(etContent: Editable?) {
                etContent?.let {
                    text_count.text = "${it.length}/200"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // 昵称长度限制
        edit_nickname.addTextChangedListener(NicknameLengthWatcher())
    }

    /**
     * 生日选择器
     */
    private fun openBirthdayPicker() {
        val birth = editUserInfo?.birth ?: ""
        val curYear: Int
        val curMonth: Int
        val curDay: Int
        // With no usable birth date, the picker starts at 2004-01-01. Each part that fails to
        // parse falls back to its own default. The month here is 1-based.
        if (birth.isNullOrBlank() || birth.length != 8) {
            curYear = 2004
            curMonth = 1
            curDay = 1
        } else {
            curYear = birth.substring(0, 4).toIntOrNull() ?: 2004
            curMonth = birth.substring(4, 6).toIntOrNull() ?: 1
            curDay = birth.substring(6).toIntOrNull() ?: 1
        }
        datePickerDialog = DatePickerDialog(
            curYear,
            curMonth,
            curDay,
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                    // The DatePicker month is 0-based, so one is added, and a zero is padded when
                    // month < 9, meaning the shown month is below 10. For example, month 8 and day
                    // 5 give "2004.09.05", which is stored as "20040905".
                    val monthStr = "${if (month < 9) "0" else ""}${month + 1}"
                    val dayStr = "${if (dayOfMonth < 10) "0" else ""}${dayOfMonth}"
                    val date = "$year.$monthStr.$dayStr"
                    edit_birthday.setContentText(date)
                    editUserInfo?.birth = date.replace(".", "")
                }
            }
        )
        getDialogLinkManager().show(datePickerDialog)
    }

    /**
     * 性别选择器
     */
    private fun openGenderPicker() {
        // The selection callback dismisses through genderDialog!!, which relies on the field still
        // pointing at the dialog that is currently shown.
        genderDialog = childFragmentManager.findFragmentByTag("gender_dialog") as? ChooseGenderDialog
        if (genderDialog == null) {
            genderDialog = ChooseGenderDialog { gender ->
                edit_gender.setContentText(gender.text)
                editUserInfo?.gender = gender.type
                genderDialog!!.dismiss()
            }
        }
        genderDialog?.show(childFragmentManager, "gender_dialog")
    }

    /**
     * 身份选择器
     */
    private fun openStatusPicker() {
        val curTag = "status_dialog"
        statusDialog = childFragmentManager.findFragmentByTag(curTag) as? ChooseStatusDialog
        // A status dialog that is already added is left alone, so a second tap cannot show it
        // twice.
        if (statusDialog?.isAdded == true) {
            return
        }
        if (statusDialog == null) {
            // The picker starts from the working copy's current studyLevel id. After a choice,
            // dismissal waits 150 ms on the main handler.
            statusDialog = ChooseStatusDialog(editUserInfo?.studyLevel?.id) { selectedIdentity ->
                edit_identity.setContentText(selectedIdentity.name ?: "")
                editUserInfo?.studyLevel = selectedIdentity
                ExtraFragment.mainHandler.postDelayed({
                    statusDialog!!.dismiss()
                }, 150)
            }
        }
        statusDialog?.show(childFragmentManager, curTag)
    }

    /**
     * 监听保存结果
     */
    private fun observeSaveResult() {
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        userInfoViewModel.saveResult().observe(viewLifecycleOwner, SaveResultObserver(this))
    }

    // A null bean counts as a network error. On code 0, both flags are set: the exit then skips
    // the unsaved prompt, the save button ignores taps, and the screen closes after 1000 ms. On
    // any other code, the server message is shown. limitReason 2 restores the original avatar and
    // limitReason 3 restores the original cover, both in the working copy and on screen.
    private class SaveResultObserver(private val fragment: EditInfoFragment) : Observer<KoBean<SaveUserModel>> {
        override fun onChanged(bean: KoBean<SaveUserModel>?) {
            fragment.hideLoading()
            if (bean == null) {
                ToastUtil.toast(R.string.network_error)
                return
            }
            if (bean.code == 0) {
                ToastUtil.toast(R.string.save_success)
                fragment.leaveConfirmed = true
                fragment.saveCompleted = true
                ExtraFragment.mainHandler.postDelayed(ExitAfterSaveRunnable(this), 1000)
            } else {
                ToastUtil.toast(bean.msg)
                tryWork {
                    when (bean.result.limitReason) {
                        2 -> {
                            fragment.editUserInfo?.avatar = fragment.userCore?.avatar
                            ImageManager.loadImage(fragment.context, fragment.edit_portrait, fragment.userCore?.avatar?.buildImageUrl())
                        }
                        3 -> {
                            fragment.editUserInfo?.cover = fragment.userCore?.cover
                            ImageManager.loadImage(fragment.context, fragment.user_background, fragment.userCore?.cover?.buildImageUrl(), R.mipmap.bg_personal_default, R.mipmap.bg_personal_default)
                        }
                    }
                }
            }
        }

        /**
         * Reaches the fragment through the observer only when it runs, which is one second after a
         * successful save.
         */
        private class ExitAfterSaveRunnable(private val observer: SaveResultObserver) : Runnable {
            override fun run() {
                observer.fragment.finishFragment()
            }
        }
    }

    /**
     * 图片裁剪设置
     */
    private fun cropImage(imageUri: Uri?, requestCode: Int) {
        // A pick without a Uri stops here with a toast, and no crop overlay is created.
        if (imageUri == null) {
            ToastUtil.toast("image is null")
            return
        }
        // Without a context, cropContainer becomes null and nothing is shown.
        cropContainer = context?.let {
            CropImageContainer(it).apply {
                setImageCroppedListener { bitmap ->
                    if (requestCode == RC_GALLERY_AVATAR) {
                        edit_portrait.setImageBitmap(bitmap)
                    } else {
                        user_background.setImageBitmap(bitmap)
                    }
                    uploadImage(bitmap, requestCode)
                }
                // The avatar is cropped as a 1:1 oval. Any other request code is treated as the
                // background and cropped as a 5:2 rectangle.
                setCropRatio(
                    if (requestCode == RC_GALLERY_AVATAR) 1 else 5,
                    if (requestCode == RC_GALLERY_AVATAR) 1 else 2
                )
                setCropType(
                    if (requestCode == RC_GALLERY_AVATAR)
                        CropImageView.CropShape.OVAL
                    else CropImageView.CropShape.RECTANGLE
                )
                setImageUri(imageUri)
            }
        }
        // The overlay is attached to mRoot cast to FrameLayout, so the root view must be a
        // FrameLayout or this cast throws.
        cropContainer?.showSelf(mRoot as FrameLayout)
    }

    private fun uploadImage(bitmap: Bitmap, code: Int) {
        // The cropped bitmap is already on screen, but the working copy changes only when a
        // non-blank URL comes back. A failed upload therefore leaves the old avatar or cover value
        // to be saved.
        imageViewModel.upload(null, bitmap) { url ->
            if (url.isNullOrBlank()) {
                return@upload
            }
            when (code) {
                RC_GALLERY_AVATAR -> editUserInfo?.avatar = url
                RC_GALLERY_BACKGROUND -> editUserInfo?.cover = url
            }
        }
    }

    class NicknameLengthWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Only shows a toast once the text reaches 30 characters. The text itself is not cut.
            if ((s?.length ?: 0) >= 30) {
                ToastUtil.toast(R.string.nickname_toolong)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    override fun finishFragment(): Boolean {
        // The dialog is shown first and leaveConfirmed is set right after, so when onOk calls
        // finishFragment again the guard is skipped and the screen closes without asking twice.
        // onCancel resets the flag so the next back press asks again.
        if (hasUnsavedEdits() && !leaveConfirmed) {
            getDialogLinkManager().show(
                OkCancelDialog(
                    getString(R.string.change_leave_hint),
                    "",
                    getString(R.string.keep_edit),
                    getString(R.string.discard_edit),
                    object : OkCancelDialogListener {
                        override fun onOk() {
                            finishFragment()
                        }

                        override fun onCancel() {
                            leaveConfirmed = false
                            getDialogLinkManager().dismissCurrent()
                        }
                    }
                )
            )
            leaveConfirmed = true
            return true
        }

        // Runs only when the screen really closes: either there are no unsaved edits, or the leave
        // was confirmed or a save succeeded.
        activity?.let { CacheUtils.clearCache(it) }
        return super.finishFragment()
    }

    // These request codes tag an image as avatar or background through the gallery pick, crop and
    // upload. KEY_USER_CORE is the argument key read by loadUserArguments.
    companion object {
        const val RC_GALLERY_BACKGROUND = 1003
        const val RC_GALLERY_AVATAR = 1002
        const val KEY_USER_CORE = "userCore"
    }
}
