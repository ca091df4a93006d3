/*
 * Drives a TextureVideoPlayer on the given view and ties it to the activity lifecycle.
 * Construction registers the lifecycle observer and builds the player with one forwarding
 * listener, which fans each player event out to every registered PlayerEventListener. playVideo
 * applies a looping config, sets the id and plays. ON_STOP pauses and remembers whether playback
 * was running, ON_START resumes only in that case, and ON_DESTROY releases the player.
 */
package com.dallaren.android.ef.facetime.controller

import android.view.TextureView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dallaren.android.ef.media.impl.player.PlaybackConfig
import com.dallaren.android.ef.media.impl.player.PlayerOptions
import com.dallaren.android.ef.media.impl.player.TextureVideoPlayer
import com.dallaren.android.mediaplayer.player.PlayerEventListener
import java.util.concurrent.CopyOnWriteArrayList

class VideoController(
    private val activity: FragmentActivity,
    private val textureView: TextureView
) : LifecycleObserver {
    /**
     * True only when onStop paused a video that was actively playing.
     */
    private var resumeOnStart = false
    private lateinit var videoPlayer: TextureVideoPlayer
    /**
     * Each dispatch iterates a snapshot, so listeners may add or remove themselves during a
     * callback without an exception.
     */
    private val listeners = CopyOnWriteArrayList<PlayerEventListener>()

    init {
        // If the activity is already started, registering replays ON_START here, before
        // initPlayer. onStart touches videoPlayer only when resumeOnStart is true, which it is not
        // yet, so the uninitialized lateinit is not read.
        activity.lifecycle.addObserver(this)
        initPlayer()
    }

    /**
     * 播放视频资源
     */
    fun playVideo(videoId: String) {
        val config = PlaybackConfig(looping = true)
        // The config is applied on every call, before the id is set and playback starts.
        videoPlayer.applyConfig(config)
        videoPlayer.setVideoId(videoId)
        videoPlayer.play()
    }

    fun stop() {
        videoPlayer.stop()
    }

    fun getCurrentPosition(): Int {
        return videoPlayer.getCurrentPosition()
    }

    fun addListener(listener: PlayerEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PlayerEventListener) {
        listeners.remove(listener)
    }

    private fun initPlayer() {
        val options = PlayerOptions(enableBoe = false, enableDataLoader = false)
        videoPlayer = TextureVideoPlayer(textureView, options, "interactionClass")
        // 将播放器事件转发给所有已注册的监听者
        videoPlayer.addEventListener(object : PlayerEventListener {
            override fun onPrepared() {
                for (listener in listeners) {
                    listener.onPrepared()
                }
            }

            override fun onPlaybackStateChanged(playWhenReady: Int) {
                for (listener in listeners) {
                    listener.onPlaybackStateChanged(playWhenReady)
                }
            }

            override fun onBufferingUpdate(state: Int) {
                for (listener in listeners) {
                    listener.onBufferingUpdate(state)
                }
            }

            override fun onLoadStateChanged(state: Int) {
                for (listener in listeners) {
                    listener.onLoadStateChanged(state)
                }
            }

            override fun onRenderStart() {
                for (listener in listeners) {
                    listener.onRenderStart()
                }
            }

            override fun onCompletion() {
                for (listener in listeners) {
                    listener.onCompletion()
                }
            }

            override fun onError(error: Int, msg: String?) {
                for (listener in listeners) {
                    listener.onError(error, msg)
                }
            }

        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (resumeOnStart) {
            videoPlayer.play()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // When nothing is playing, the flag is reset so a later ON_START does not start playback.
        if (videoPlayer.isPlaying()) {
            resumeOnStart = true
            videoPlayer.pause()
        } else {
            resumeOnStart = false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The player is released here, so no player call should follow ON_DESTROY.
        videoPlayer.release()
    }
}
