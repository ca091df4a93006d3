/*
 * Collects a feedback text and up to three photos, then submits them through FeedBackViewModel.
 * Each view model state change is passed to an Epoxy controller, which redraws a horizontal row of
 * photo tiles. Tapping the add tile opens a bottom dialog whose callback starts a camera or
 * gallery picker. The picker result comes back in onActivityResult and is passed to the view
 * model, which redraws the row again. Submit sends the trimmed text and reports the result with
 * toasts.
 */
package com.dallaren.android.ef.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.viewModel
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.standard.ui.ExToastUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ef.mine.dialog.BottomSelectDialog
import com.dallaren.android.ef.mine.view.feedbackPhotoView
import com.dallaren.android.ef.mine.viewmodel.FeedBackState
import com.dallaren.android.ef.mine.viewmodel.FeedBackViewModel
import com.dallaren.android.ef.ui.ImageEngineProvider
import com.dallaren.android.ef.ui.widget.CommonTitleBarLayout
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.util.ResourceUtils
import com.bytedance.minddance.android.common.ui.AppContextHolder

@RouteUri("//mine/feedback")
class FeedbackActivity : EFBaseActivity() {

    companion object {
        /**
         * Limit shown in the character counter; reaching it also shows a toast.
         */
        private const val FEEDBACK_CONTENT_MAX_LENGTH = 120
        private const val MAX_FEEDBACK_PHOTO_COUNT = 3
        /**
         * The two request codes let onActivityResult recognise results from the gallery and the
         * camera.
         */
        private const val REQUEST_CHOOSE_ICON = 188
        private const val REQUEST_TAKE_PHOTO = 909
    }

    /**
     * The MvRx delegate owns the feedback state; this screen only reads it through subscribe and
     * changes it through view model calls.
     */
    private val viewModel: FeedBackViewModel by viewModel()

    /**
     * Both are inner classes, so they are created with the activity and reach its view model and
     * context.
     */
    private val controller = ProfileController()
    private val photoCallback = PhotoPickerCallback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        initView()
        initData()
    }

    private fun initView() {
        findViewById<CommonTitleBarLayout>(R.id.layTitle).ivBack.setThrottledClickListener {
            finish()
        }
        findViewById<CommonTitleBarLayout>(R.id.layTitle).tvTitle.setText(R.string.settings_feedback_title)
        val submit = findViewById<CommonTitleBarLayout>(R.id.layTitle).btnMenu
        submit.text= getString(R.string.settings_feedback_submit)
        submit.setVisible()
        findViewById<EpoxyRecyclerView>(R.id.rvPhoto).setController(controller)
        // Photo tiles scroll horizontally in one row.
        findViewById<EpoxyRecyclerView>(R.id.rvPhoto).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<EditText>(R.id.etAdvice).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val count = s?.length
                findViewById<TextView>(R.id.tvIndicator).text = "$count/$FEEDBACK_CONTENT_MAX_LENGTH"
                // Submit is enabled once the raw text is longer than zero; null text counts as 0.
                submit.isEnabled = !(s?.length?:0 <= 0)
                // The toast appears on every edit while the length is at or above 120, not just
                // once.
                if(count != null && count >= FEEDBACK_CONTENT_MAX_LENGTH){
                    ExToastUtil.showToast(R.string.ef_common_ui_feedback_maxlen_tip)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Sets the counter before any text change, since the watcher only fires on edits.
        findViewById<TextView>(R.id.tvIndicator).text = "0/$FEEDBACK_CONTENT_MAX_LENGTH"
        submit.setOnClickListener (SubmitClickListener(submit))
    }

    private fun initData() {
        // Every state emission hands the full state to the controller, which rebuilds all tiles.
        viewModel.subscribe(this) {
            controller.setData(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are ignored.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CHOOSE_ICON || requestCode == REQUEST_TAKE_PHOTO) {
            // A null selection list leaves the current photos untouched.
            PictureSelector.obtainMultipleResult(data)?.also {
                viewModel.setPhoto(it)
            }
        }
    }

    fun onStopSuper() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        FeedbackHelper.dispatchDecorPreDraw(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    inner class ProfileController : TypedEpoxyController<FeedBackState>() {
        override fun buildModels(data: FeedBackState?) {
            // Fits three tiles with four 20 dp gaps across the screen, for example (1080 − 4 × 60)
            // / 3 = 280 px when 20 dp is 60 px.
            val itemWidth = (AppContextHolder.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.size_20_dp) * 4) / 3
            data?.imageList?.forEachIndexed { index, image ->
                feedbackPhotoView {
                    // The first tile has no leading margin; later tiles are spaced by 20 dp.
                    if (index != 0) {
                        setItemMargin(ResourceUtils.getDimensionPixelSize(R.dimen.size_20_dp))
                    }
                    // Ids are positions, so after a deletion the later tiles take over the earlier
                    // ids.
                    id(index)
                    setPhoto(image)
                    setWidth(itemWidth)
                    setOnClickListener {
                        // Opens a preview of all current photos, starting at the tapped one.
                        PictureSelector.create(this@FeedbackActivity)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(ImageEngineProvider.getImageEngine())
                            .openExternalPreview(index, viewModel.photos)
                    }
                    setOnDeleteClickListener {
                        // Uses the index from the last build; the state update that follows
                        // rebuilds the row with new indices.
                        viewModel.deletePhoto(index)
                    }
                }
            }
            // The add tile shows only while fewer than three photos exist. With 2 photos it is the
            // third tile; with 3 it is hidden. Null state counts as 0.
            if ((data?.imageList?.size ?: 0) < MAX_FEEDBACK_PHOTO_COUNT) {
                feedbackPhotoView {
                    // A margin is added only when photos come before the add tile.
                    if (!data?.imageList.isNullOrEmpty()) {
                        setItemMargin(ResourceUtils.getDimensionPixelSize(R.dimen.size_20_dp))
                    }
                    // A string id keeps the add tile apart from the numeric photo ids.
                    id("add")
                    setPhoto(null)
                    setWidth(itemWidth)
                    setOnAddClickListener {
                        BottomSelectDialog.newInstance(this@FeedbackActivity, photoCallback, 0).show()
                    }
                }
            }
        }
    }

    inner class PhotoPickerCallback : BottomSelectDialog.OnSelectListener {

        override fun onDatePicked(date: String) {
        }

        /**
         * The current photos are passed in as the existing selection, and the overall count is
         * capped at three. The result arrives under REQUEST_TAKE_PHOTO.
         */
        override fun onTakePhoto() {
            PictureSelector.create(this@FeedbackActivity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(ImageEngineProvider.getImageEngine())
                .maxSelectNum(MAX_FEEDBACK_PHOTO_COUNT)
                .selectionMedia(viewModel.photos)
                .compress(true)
                .forResult(REQUEST_TAKE_PHOTO)
        }

        /**
         * Same as the camera path but opens the gallery; the result arrives under
         * REQUEST_CHOOSE_ICON.
         */
        override fun onChoosePhoto() {
            PictureSelector.create(this@FeedbackActivity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageEngineProvider.getImageEngine())
                .maxSelectNum(MAX_FEEDBACK_PHOTO_COUNT)
                .compress(true)
                .selectionMedia(viewModel.photos)
                .forResult(REQUEST_CHOOSE_ICON)
        }
    }

    /**
     * Locks the button while a request is in flight, so repeated taps cannot submit twice.
     */
    inner class SubmitClickListener(private val button: Button) : View.OnClickListener {
        override fun onClick(v: View?) {
            showLoading()
            button.isEnabled = false
            button.text = getString(R.string.ef_common_ui_text_submitting)
            // The callback gets the success flag and a message, and both branches show that
            // message.
            viewModel.feedBack(findViewById<EditText>(R.id.etAdvice).text.toString().trim()) { isSuccess, message ->
                stopLoading()
                button.text = getString(R.string.ef_common_ui_text_submit)
                if(isSuccess){
                    // On success the editor is disabled so the sent text can no longer be changed.
                    findViewById<EditText>(R.id.etAdvice).clearFocus()
                    findViewById<EditText>(R.id.etAdvice).apply {
                        isEnabled = false
                    }
                    ExToastUtil.showToast(message)
                    // The screen closes 1000 ms after the success toast.
                    executeDelayed(1000L){
                        finish()
                    }
                }else{
                    ExToastUtil.showToast(message)
                    // Only failure re-enables the button, so the user can retry.
                    button.isEnabled = true
                }
            }
        }
    }
}
