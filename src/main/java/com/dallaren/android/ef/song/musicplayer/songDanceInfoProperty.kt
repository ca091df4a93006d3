/*
 * Gives the songDanceInfo property reference of MusicPlayerState, whatever the receiver.
 */
package com.dallaren.android.ef.song.musicplayer

import com.dallaren.android.ef.song.musicplayer.state.MusicPlayerState

val MusicPlayerState.songDanceInfoProperty
    get() = MusicPlayerState::songDanceInfo
