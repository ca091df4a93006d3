/*
 * Invitation panel shown when the current song is locked. The panel reads the playing song once,
 * at construction, and picks the message and confirm action from two flags. An unlearned-trial
 * song sends the user to its course map. Any other song leads to a group-unlock page. The close
 * and confirm buttons both call dismiss, so the host removes the panel.
 */
package com.dallaren.android.ef.song.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.baseapp.openUri
import com.dallaren.android.ef.course.api.CourseApi
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.SongTracker
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.song.ExSongManager
import com.dallaren.android.song.songlist.PlaylistManager
import com.dallaren.android.ui.view.setDelayedClickListener

/**
 * 曲目未解锁时的邀请页
 */
@SuppressLint("ViewConstructor")
class UnlockInvitationView(ctx: Context, private val dismiss: () -> Unit) : FrameLayout(ctx) {
    init {
        inflate(ctx, R.layout.layout_unlock_song_invitation, this)
        findViewById<ImageView>(R.id.ivClose).setDelayedClickListener {
            dismiss.invoke()
        }

        // The song is captured here only once. If it is not a CustomSongBean, customSongBean is
        // null and the else branches below are taken.
        val songBean = PlaylistManager.getCurrentSongBean()
        val customSongBean = songBean as? CustomSongBean

        // The unlearned check comes first, so if both flags are true the unlearned text and action
        // win.
        if (customSongBean?.isUnlearnTry() == true) {
            findViewById<TextView>(R.id.tvContent).setText(R.string.dialog_unlearn_song_content2)
        } else if (customSongBean?.isUnPurchaseTry() == true) {
            findViewById<TextView>(R.id.tvContent).setText(R.string.dialog_unpaid_song_content2)
        } else {
            findViewById<TextView>(R.id.tvContent).setText(R.string.dialog_unarrive_song_content)
        }

        // Same condition as the text choice above, so the message and button always match.
        if (customSongBean?.isUnlearnTry() == true) {
            findViewById<TextView>(R.id.tvConfirm).setText(R.string.ui_to_study_course)
            findViewById<TextView>(R.id.tvConfirm).setDelayedClickListener {
                if (context != null) {
                    // open the course map for this song, falling back to the course tab
                    val courseApi = SafeServiceManager.getService(CourseApi::class)
                    // If the service is absent, nothing opens, but the panel is still dismissed.
                    courseApi?.enterCourseMapBySongId(
                        context!!,
                        customSongBean.resourceId,
                        "song_related"
                    ) { isSuccess: Boolean ->
                        if (isSuccess == false) {
                            // Called only when opening the course map reports failure.
                            SmartRouter.buildRoute(context!!, "//home/tab_course").open()
                        }
                    }
                }
                // Dismisses right after the request is made, without waiting for the success
                // callback.
                dismiss.invoke()
            }
        } else {
            findViewById<TextView>(R.id.tvConfirm).setText(R.string.dialog_create_group_to_unlock)
            findViewById<TextView>(R.id.tvConfirm).setDelayedClickListener {
                // With no CustomSongBean, the click only dismisses. Otherwise it opens the song's
                // course URL, pauses playback and reports the event before dismissing.
                if (context != null && customSongBean != null) {
                    context?.openUri(
                        SongHelper.buildSongCourseUrl(customSongBean.resourceId)
                    )
                    ExSongManager.pause()
                    SongTracker.reportEnterTeamupUnlockPage(customSongBean, 2)
                }
                dismiss.invoke()
            }
        }
    }
}
