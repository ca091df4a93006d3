/*
 * Ends the intro animation and moves the mind map into its answer-tapping phase. It hides the
 * animation, shows the hand guide, adds the next view and turns dragging off. It then makes every
 * answer's outer image load that answer's first option video and title before showing the video
 * view. Tapping outside the video stops it and hides it again, and playLingLongEnd starts last
 * with its replay flag raised.
 */
package com.dallaren.android.ef.question.mindmap

import android.view.View
import android.widget.TextView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.setThrottledClickListener

class PlayLingLongMotivationLambda(val group: MindMapViewGroup) : Function0<Unit> {
    override fun invoke() {
        // View.post queues the whole setup on the view's message queue, so it runs on the main
        // thread.
        group.post {
            group.isNeedReplayLingLongMotivation = false
            group.findViewById<PrekLottieAnimationView>(R.id.lavLingLong).cancelAnimation()
            group.findViewById<PrekLottieAnimationView>(R.id.lavLingLong).visibility = View.GONE
            group.showHandGuide()
            group.addNextView()
            group.moveAbleDrag = false

            group.answerViewSet.forEach { answerContent ->
                answerContent.outerView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // An answer tap lowers the end-animation replay flag, releases all sounds
                        // and adds one to clickPicNum.
                        group.isNeedReplayLingLongEnd = false
                        SoundPlayer.instance.releaseAll()
                        group.clickPicNum += 1
                        group.findViewById<PrekLottieAnimationView>(R.id.lavHand).visibility = View.INVISIBLE
                        group.findViewById<PrekLottieAnimationView>(R.id.lavHand).clearAnimation()
                        // If any link in the chain is null, the old video is not replaced, but the
                        // view is still shown below.
                        val vid =
                            group.interactionModel?.multipleQuestions?.get(answerContent.answerIndex)?.options?.get(0)?.videos?.get(0)?.vid
                        if (vid != null) {
                            group.videoPlayer?.stop()
                            group.videoPlayer?.setVideoId(vid)
                            group.videoPlayer?.play()
                        }
                        val text =
                            group.interactionModel?.multipleQuestions?.get(answerContent.answerIndex)?.options?.get(0)?.text
                                ?: ""
                        // videoView must already exist here, because the !! throws otherwise.
                        group.videoView!!.findViewById<TextView>(R.id.tvTitle).text = text
                        group.showVideo(view, ::VideoShownAction)
                    }
                })
            }
            // This is the dismiss target: stop the video, release sounds, then hide with an end
            // action.
            group.videoView?.findViewById<View>(R.id.videoOuter)!!.setOnClickListener {
                group.videoStop()
                SoundPlayer.instance.releaseAll()
                group.hideVideo(::VideoHideEndAction)
            }
            // Consumes clicks on the video itself so they do not reach videoOuter
            group.videoView?.findViewById<View>(R.id.videoContainer)!!.setThrottledClickListener {
            }
            // The flag is raised just before playLingLongEnd, and any later answer tap lowers it
            // again.
            group.isNeedReplayLingLongEnd = true
            group.playLingLongEnd()
        }
    }
}
