package com.dallaren.android.ui.sound

import android.media.MediaPlayer
import androidx.annotation.RawRes
import com.dallaren.android.appcontext.AppConfigDelegate
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Utility for playing short sound effects from raw resources.
 *
 * [player] holds the player most recently started by [playRawResource] or
 * [playRawResourceWithCallback]; [pause], [resume] and [stop] act on it.
 * Players started by [playRawResourceTracked] can be kept in [activePlayers].
 *
 * Usage example:
 * ```
 * SoundPlayer.playRawResource(R.raw.bingo_total)
 * SoundPlayer.playRawResource(R.raw.valid_totals)
 * ```
 */
object SoundPlayer {
    /** The object itself, for callers that reach it as `SoundPlayer.instance`. */
    val instance: SoundPlayer get() = this


    /** Player most recently started by [playRawResource] or [playRawResourceWithCallback]. */
    var player: MediaPlayer? = null

    /**
     * Players started by [playRawResourceTracked] with `track = true`;
     * [releaseAll] stops and releases them.
     */
    val activePlayers = CopyOnWriteArrayList<MediaPlayer>()

    /**
     * Plays the sound for the given raw resource once on a new [MediaPlayer] stored in
     * [player], optionally preparing it asynchronously (does not block the calling
     * thread while the player prepares).
     */
    fun playRawResource(@RawRes resId: Int, async: Boolean = false) {
        val context = AppConfigDelegate.getContext()
        // This is opened outside the try, so a missing or compressed raw resource throws to the
        // caller instead of being logged.
        val fd = context.resources.openRawResourceFd(resId)
        val descriptor = fd.fileDescriptor
        var created: MediaPlayer? = null
        try {
            val mp = MediaPlayer()
            created = mp
            // This is assigned before preparing, so pause, resume and stop can reach it during an
            // async prepare. An earlier player is replaced without being stopped.
            player = mp
            mp.apply {
                setDataSource(descriptor, fd.startOffset, fd.length)
                isLooping = false
                if (async) {
                    prepareAsync()
                    // start() waits for onPrepared, because starting before preparation finishes
                    // is an illegal state for MediaPlayer.
                    setOnPreparedListener { start() }
                } else {
                    prepare()
                    start()
                }
                // Self-release once the clip ends and clear the static reference.
                setOnCompletionListener { _ ->
                    release()
                    if (player === mp) player = null
                }
            }
        } catch (t: Throwable) {
            // Setup failures are only logged, and the caller gets no signal.
            t.printStackTrace()
            created?.let {
                it.release()
                if (player === it) player = null
            }
        } finally {
            fd.close()
        }
    }

    /**
     * Start [resId] on a fresh [MediaPlayer] and return it, or null on failure.
     *
     * @param async      true → prepare asynchronously and start once prepared.
     * @param loop       whether the player loops.
     * @param track      true → register the player in [activePlayers] so [releaseAll]
     *                   stops it.
     * @param onComplete callback fired when the clip finishes; the player is then
     *                   released and removed from [activePlayers].
     */
    fun playRawResourceTracked(
        @RawRes resId: Int,
        async: Boolean = false,
        loop: Boolean = false,
        track: Boolean = true,
        onComplete: () -> Unit = {}
    ): MediaPlayer? {
        val context = AppConfigDelegate.getContext()
        val fd = context.resources.openRawResourceFd(resId)
        val descriptor = fd.fileDescriptor
        var created: MediaPlayer? = null
        try {
            val mp = MediaPlayer()
            created = mp
            // The player is registered before setup, so releaseAll can reach it even while an
            // async prepare is pending.
            if (track) activePlayers.add(mp)
            mp.setDataSource(descriptor, fd.startOffset, fd.length)
            // A looping player never reaches completion, so only releaseAll or the caller frees
            // it.
            mp.isLooping = loop
            if (async) {
                mp.prepareAsync()
                mp.setOnPreparedListener { p -> p.start() }
            } else {
                mp.prepare()
                mp.start()
            }
            // Fire onComplete, release, then remove the player from the set.
            mp.setOnCompletionListener {
                onComplete()
                it.release()
                activePlayers.remove(mp)
            }
            return mp
        } catch (t: Throwable) {
            t.printStackTrace()
            // Null means setup failed. A player already created is released and removed from
            // activePlayers.
            created?.let {
                it.release()
                activePlayers.remove(it)
            }
            return null
        } finally {
            fd.close()
        }
    }

    /** Pause the most recently started fire-and-forget player (see [player] KDoc). */
    fun pause() {
        try {
            player?.pause()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /** Resume the most recently started fire-and-forget player (see [player] KDoc). */
    fun resume() {
        try {
            player?.start()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /** Stop and release the most recently started fire-and-forget player (see [player] KDoc). */
    fun stop() {
        try {
            player?.apply {
                stop()
                release()
            }
            // Clearing player turns later pause, resume and stop calls into no-ops instead of
            // acting on a released player.
            player = null
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Stop and release [player] and every player in [activePlayers].
     */
    fun releaseAll() {
        try {
            player?.apply { stop(); release() }
            player = null
            // CopyOnWriteArrayList iterates a snapshot, so completion listeners removing entries
            // meanwhile do not disturb this loop.
            for (mp in activePlayers) { mp.stop(); mp.release() }
            activePlayers.clear()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Like [playRawResource], but fires [onComplete] once when the clip finishes,
     * before the player is released and [player] is cleared.
     */
    fun playRawResourceWithCallback(
        @RawRes resId: Int,
        async: Boolean = false,
        onComplete: () -> Unit = {}
    ) {
        val context = AppConfigDelegate.getContext()
        val fd = context.resources.openRawResourceFd(resId)
        val descriptor = fd.fileDescriptor
        var created: MediaPlayer? = null
        try {
            val mp = MediaPlayer()
            created = mp
            player = mp
            mp.apply {
                setDataSource(descriptor, fd.startOffset, fd.length)
                isLooping = false
                if (async) {
                    prepareAsync()
                    setOnPreparedListener { start() }
                } else {
                    prepare()
                    start()
                }
                setOnCompletionListener { _ ->
                    onComplete()
                    release()
                    if (player === mp) player = null
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            created?.let {
                it.release()
                if (player === it) player = null
            }
        } finally {
            fd.close()
        }
    }
}
