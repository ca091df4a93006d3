/*
 * Runs the profile-editing screen. A MvRx view model holds MineProfileState, and each state it
 * emits goes to an Epoxy controller that rebuilds the remind, avatar, sex, nickname/birthday and
 * finish rows. Row callbacks send edits back to the view model. Avatar and birthday choices go
 * through a bottom dialog whose listener either opens the picture selector or parses a picked
 * date, and picked images come back through onActivityResult to be uploaded. When the screen is
 * opened from login, back is disabled; otherwise, leaving with unsaved edits asks the user to
 * confirm.
 */
package com.dallaren.android.ef.mine.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.viewModel
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.standard.ui.ExToastUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ef.mine.dialog.BottomSelectDialog
import com.dallaren.android.ef.mine.track.ProfileTracker
import com.dallaren.android.ef.mine.view.profileFinishViewModel
import com.dallaren.android.ef.mine.view.profileHeaderViewModel
import com.dallaren.android.ef.mine.view.profileNameBirthViewModel
import com.dallaren.android.ef.mine.view.profileRemindViewModel
import com.dallaren.android.ef.mine.view.profileSexViewModel
import com.dallaren.android.ef.mine.viewmodel.MineProfileState
import com.dallaren.android.ef.mine.viewmodel.MineProfileViewModel
import com.dallaren.android.ef.ui.DateUtils2
import com.dallaren.android.ef.ui.DialogUtils
import com.dallaren.android.ef.ui.ImageEngineProvider
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.log.LogDelegator
import com.bytedance.common.utility.NetworkUtils
import com.dallaren.android.ui.view.click
import com.dallaren.android.ui.view.gone
import kotlinx.android.synthetic.main.activity_profile.*
import java.text.SimpleDateFormat

@RouteUri("//mine/profile")
class ProfileActivity : EFBaseActivity() {
    /**
     * Read once from the "from_login" extra in onCreate and defaults to false. It decides whether
     * the back arrow shows, whether back presses are ignored, and whether the finish row saves
     * without asking.
     */
    private var fromLogin: Boolean = false
    /**
     * Holds whichever confirmation dialog was built last, quit or save. The dialog's own listeners
     * dismiss it through this field, so it is assigned before the dialog is shown.
     */
    private var dialog: Dialog? = null

    private val mineViewModel: MineProfileViewModel by viewModel()

    /**
     * Being an inner class, it reads fromLogin, dialog and the view model of this activity
     * directly.
     */
    private val profileController = ProfileController()
    /**
     * One listener shared by both bottom dialogs: the avatar row opens it with mode 0 and the
     * birthday row with mode 1.
     */
    private val avatarPicker = AvatarPicker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        fromLogin = intent.getBooleanExtra("from_login", false)
        ProfileTracker.trackFromLogin(fromLogin)
        LogDelegator.d(tag, "track enterProfilePageWays isFromLogin: ${fromLogin}")

        // The subscription is made before initView starts fetchUserInfo, so the first loaded state
        // is already observed. Each emission replaces the controller's data and triggers a
        // rebuild.
        mineViewModel.subscribe(this) { profileController.setData(it) }

        // Keeps the keyboard closed on entry even though the nickname row contains an EditText.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        initView()
    }


    private fun initView() {
        if (fromLogin) {
            layTitle.ivBack.gone()
        } else {
            layTitle.ivBack.click {
                onBackPressed()
            }
        }

        layTitle.tvTitle.setText(R.string.profile_title)

        rvProfile.setController(profileController)
        rvProfile.layoutManager = LinearLayoutManager(this)
        // The entry flag is handed to the view model before the fetch begins.
        mineViewModel.setFromLogin(fromLogin)
        mineViewModel.fetchUserInfo()
    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        ProfileTracker.trackPage("enter_personal_center_profile_page")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful picks are handled, so cancelled pickers change nothing. 909 and 188 are
        // the codes AvatarPicker passes to forResult for camera and gallery, and both are handled
        // the same way.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188, 909 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // Only the first item is used, matching maxSelectNum(1). The cropped path is
                    // preferred, and the original path is used when cutPath is null.
                    selectList?.get(0)?.let {
                        mineViewModel.uploadAvatar(it.cutPath ?: it.path)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // From login, back does nothing, so the finish row is the only way forward.
        if (fromLogin) {
            return
        }

        ProfileTracker.trackQuitBackPress()
        LogDelegator.d(tag, "track quitBackPress")

        // Without network the screen closes at once with a toast saying the save failed, skipping
        // the modified check and the dialog.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ExToastUtil.showToast("网络太差，信息保存失败")
            super.onBackPressed()
            return
        }

        if (!mineViewModel.isModified()) {
            super.onBackPressed()
            return
        }

        // The left button keeps the user on the page by dismissing the dialog; the right button
        // finishes the activity without saving.
        dialog = buildQuitDialog(DialogInterface.OnClickListener { _, _ ->
            ProfileTracker.trackQuitCancel()
            LogDelegator.d(tag, "track clickQuitCancel")
            DialogUtils.dismissDialog(dialog)
        }, DialogInterface.OnClickListener { _, _ ->
            ProfileTracker.trackQuitContinue()
            LogDelegator.d(tag, "track clickQuitContinue")
            finish()
        })
        DialogUtils.showDialog(dialog!!)
    }

    /**
     * Rebuilds all five rows from the latest state, and a null state yields no models. Fixed ids
     * let Epoxy match rows across rebuilds.
     */
    inner class ProfileController : TypedEpoxyController<MineProfileState>() {
        override fun buildModels(data: MineProfileState?) {
            data?.run {
                profileRemindViewModel {
                    id("item_remind")
                    setRemindVisible(remindHeaderVisible)
                    setRemindText(remindHeaderTextRes)
                }

                profileHeaderViewModel {
                    id("item_header")
                    setAvatar(avatar)
                    setOnClickListener {
                        BottomSelectDialog.newInstance(this@ProfileActivity, avatarPicker, 0).show()
                    }
                }

                profileSexViewModel {
                    id("item_sex")
                    setSex(gender)
                    // The primary choice sends 1 and the secondary sends 2 to updateSex.
                    setOnPrimaryClick {
                        mineViewModel.updateSex(1)
                    }
                    setOnSecondaryClick {
                        mineViewModel.updateSex(2)
                    }
                }

                profileNameBirthViewModel {
                    id("item_nickname_birth")
                    setBirth(birthday)
                    setNickName(nickName)
                    setOnClickBirth {
                        BottomSelectDialog.newInstance(this@ProfileActivity, avatarPicker, 1).show()
                    }
                    // Each keystroke updates the view model at once, so isModified and
                    // buildRemindContent always see the current nickname.
                    setOnTextChange {
                        mineViewModel.updateNickname(it)
                    }
                }

                profileFinishViewModel {
                    id("item_finish")
                    setOnClickListener {
                        // From login, save runs with no confirmation, and this handler does not
                        // call finish.
                        if (this@ProfileActivity.fromLogin) {
                            mineViewModel.save(this@ProfileActivity)
                        } else {
                            // An empty remind text means nothing needs confirming, so save runs
                            // directly. Otherwise the text becomes the save dialog's message:
                            // confirming saves and then finishes, while continuing only dismisses
                            // the dialog.
                            val remindContent = mineViewModel.buildRemindContent()
                            if (remindContent.isEmpty()) {
                                mineViewModel.save(this@ProfileActivity)
                            } else {
                                dialog = buildSaveDialog(DialogInterface.OnClickListener { _, _ ->
                                    DialogUtils.dismissDialog(dialog)
                                }, DialogInterface.OnClickListener { _, _ ->
                                    mineViewModel.save(this@ProfileActivity)
                                    finish()
                                }, remindContent)

                                DialogUtils.showDialog(dialog!!)
                            }
                        }
                    }
                    // The row's enabled state follows the state's enable flag on every rebuild.
                    setEnable(enable)
                }
            }
        }
    }

    /**
     * Dismisses any dialog still showing before building a new one, so two confirmations never
     * stack.
     */
    private fun buildQuitDialog(leftAction: DialogInterface.OnClickListener, rightAction: DialogInterface.OnClickListener): Dialog {
        if (dialog != null && dialog!!.isShowing) {
            DialogUtils.dismissDialog(dialog)
        }

        // Cancel sits in the positive slot and confirm in the negative slot, so leftAction is
        // cancel and rightAction is confirm. cancelable(false) makes the user pick a button.
        val dialog = ExCommonDialog.create(this)
                .setTitle(R.string.profile_confirm_quit)
                .setMessage(R.string.profile_modify_will_not_save)
                .setPositiveButton(R.string.ef_uikit_global_cancel)
                .setPositiveListener(leftAction)
                .setNegativeButton(R.string.global_confirm)
                .setNegativeListener(rightAction)
                .cancelable(false)
                .getDialog()

        // Dimming is turned off and the window background is set from the
        // ef_common_ui_colorBlackAlpha60 color in its place.
        dialog.window?.apply {
            setDimAmount(0.0f)
            setBackgroundDrawableResource(R.color.ef_common_ui_colorBlackAlpha60)
        }
        return dialog
    }

    /**
     * Built like the quit dialog, but the message is the caller's content string and the left
     * button reads continue-modify.
     */
    private fun buildSaveDialog(leftAction: DialogInterface.OnClickListener, rightAction: DialogInterface.OnClickListener, content: String?): Dialog {
        val dialog = ExCommonDialog.create(this)
                .setTitle(R.string.profile_confirm_save_directly)
                .setMessage(content)
                .setPositiveButton(R.string.profile_continue_modify)
                .setPositiveListener(leftAction)
                .setNegativeButton(R.string.global_confirm)
                .setNegativeListener(rightAction)
                .cancelable(false)
                .getDialog()

        dialog.window?.apply {
            setDimAmount(0.0f)
            setBackgroundDrawableResource(R.color.ef_common_ui_colorBlackAlpha60)
        }
        return dialog
    }

    @SuppressLint("CI_ByteDanceKotlinRules_Not_Allow_findViewById_Invoked_In_UI")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The field is looked up on every touch because it sits inside a recycler row; when it is
        // not in the view tree, nothing extra happens.
        val editText = findViewById<EditText>(R.id.etNickName)
        if (editText != null) {
            // Only a finger lift outside the field clears focus and hides the keyboard, so taps
            // inside keep editing. The event is still dispatched normally afterwards.
            if (ev.action == MotionEvent.ACTION_UP && AppContextHolder.isTouchOutside(editText, ev)) {
                editText.clearFocus()
                AppContextHolder.hideSoftInput(editText)
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Both photo paths open the picture selector for a single image, cropped square (1:1) and
     * compressed. The request code they pass comes back to onActivityResult.
     */
    private inner class AvatarPicker : BottomSelectDialog.OnSelectListener {
        override fun onTakePhoto() {
            PictureSelector.create(this@ProfileActivity)
                    .openCamera(PictureMimeType.ofImage())
                    .loadImageEngine(ImageEngineProvider.getImageEngine())
                    .enableCrop(true)
                    .maxSelectNum(1)
                    .withAspectRatio(1, 1)
                    .isCompress(true)
                    .forResult(909)
            ProfileTracker.trackPhotoSource("camera")
        }

        override fun onChoosePhoto() {
            PictureSelector.create(this@ProfileActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(ImageEngineProvider.getImageEngine())
                    .enableCrop(true)
                    .maxSelectNum(1)
                    .withAspectRatio(1, 1)
                    .isCompress(true)
                    .forResult(188)
            ProfileTracker.trackPhotoSource("album")
        }

        override fun onDatePicked(date: String) {
            // getDateInstance() uses the default style and locale, so date must match that format,
            // or parse throws ParseException. The result is epoch milliseconds.
            val timeStamp = SimpleDateFormat.getDateInstance().parse(date).time
            mineViewModel.updateBirthday(timeStamp)
            ProfileTracker.trackBirthday(DateUtils2.formatChineseDate(timeStamp))
        }
    }

    // The stop is routed through ProfileActivityStopHook.
    override fun onStop() {
        // super.onStop() is not called here; the base stop runs only when callSuperOnStop is
        // invoked.
        ProfileHelper.dispatchDecorPreDraw(this)
    }

    /**
     * Public entry to the base onStop, because super cannot be reached from outside the class.
     */
    fun callSuperOnStop() {
        super.onStop()
    }
}
