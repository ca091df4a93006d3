/*
 * Turns a SongTabState into the list of Epoxy models for the song tab, and is run again for each
 * new state. It picks one of three outcomes: a lone loading view, an error view with retry, or the
 * full tab, which holds a title bar, a top-shoot card, a filter bar, an invitation card, one row
 * per song and a bottom or footer view. When a request ends it also tells the fragment's refresh
 * layout, posting that call to the main thread. Clicks call back into the fragment through
 * SongTabFragment helpers and EfDanceApiDelegate. Every lambda shown here first asks PatchProxy
 * with changeQuickRedirect and returns early if the call is supported.
 */
package com.dallaren.android.ef.song.songtab

import android.widget.ImageView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType
import com.bytedance.ef.ef_api_song_v1_get_song_list.proto.Pb_EfApiSongV1GetSongList
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.dancer.api.DanceDetailParser
import com.dallaren.android.ef.dancer.api.EfDanceApiDelegate
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.ui.modelview.ErrorViewModel
import com.dallaren.android.ef.ui.modelview.LoadingViewModel
import com.dallaren.android.threadpool.PrekThreadUtils

/**
 * Holds only the fragment, so every model is rebuilt from the state passed to invoke. As a
 * Function2, an instance can be called as a plain two-argument function.
 */
class SongTabEpoxyController(
    val fragment: SongTabFragment
): Function2<EpoxyController, SongTabState, Unit> {
    override fun invoke(controller: EpoxyController, songTabState: SongTabState) {
        // If PatchProxy reports the call as supported, no models are added for this state at all.
        if (PatchProxy.proxy(arrayOf(controller, songTabState), this, changeQuickRedirect, false, 9549)
                .isSupported) {
            return
        }
        val songListAsync: Async<Pb_EfApiSongV1GetSongList.SongV1GetSongListResponse?> = songTabState.songListResponse

        // A failure in either request ends the refresh as unsuccessful, but rendering goes on, so
        // a song list already in the state still shows.
        if (songTabState.songListResponse is Fail<*> || songTabState.songLevelListResponse is Fail<*>) {
            PrekThreadUtils.runOnMainThread {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9567).isSupported) {
                    return@runOnMainThread
                }
                SongTabFragment.getRefreshLayoutFor(fragment)?.finishRefresh(false)
            }
        }

        // Both loading branches use the same "loadingView" id and return at once, so at most one
        // spinner is added. Once songs exist, a reload keeps the list visible.
        if (songTabState.songLevelListResponse is Loading<*> && songTabState.songList.isEmpty()) {
            LoadingViewModel().id("loadingView").addTo(controller)
            return
        }

        if (songListAsync is Loading<*> && songTabState.songList.isEmpty()) {
            LoadingViewModel().id("loadingView").addTo(controller)
            return
        }

        // && binds tighter than ||, so the error shows only for a failed request whose list is
        // still empty. For example, with cached songs and a failed refresh, the first half is
        // false and the list stays.
        if (songTabState.songList.isEmpty() && songListAsync is Fail<*> || songTabState.songLevelList.isEmpty() && songTabState.songLevelListResponse is Fail<*>) {
            ErrorViewModel().setIdString("errorView").setCallBack {
                fragment.tryReTrigger()
            }.addTo(controller)
            return
        }

        // This runs before the empty-list check, so a successful but empty response still stops
        // the refresh spinner.
        if (songListAsync is Success<*>) {
            PrekThreadUtils.runOnMainThread {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9568).isSupported) {
                    return@runOnMainThread
                }
                SongTabFragment.getRefreshLayoutFor(fragment)?.finishRefresh(true)
            }
        }

        // With no songs and no try songs, nothing more is added and the tab stays blank.
        if (songTabState.songList.isEmpty() && songTabState.trySongList.isEmpty()) {
            return
        }

        SongTabTitleViewModel()
            .id("songTabTitleView")
            .setCollectionClick { view ->
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 9562)
                        .isSupported
                ) {
                    return@setCollectionClick
                }
                SongTabFragment.openCollectionFor(fragment)
            }
            .setLevelClickEnabled(songTabState.songLevelList.isNotEmpty())
            .setLevelClick { view ->
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 9563)
                        .isSupported
                ) {
                    return@setLevelClick
                }
                // The popup, the arrow icon and the showing flag are switched together. The flag
                // is set after the popup changes, so the next click takes the other branch.
                if (SongTabFragment.isPopUpShowingFor(fragment)) {
                    SongTabFragment.dismissPopUpFor(fragment)
                    fragment.requireView().findViewById<ImageView>(R.id.ivTitleArrow).setImageResource(R.drawable.ic_title_arrow_down)
                    SongTabFragment.setPopUpShowingFor(fragment, false)
                } else {
                    SongTabFragment.showPopUpMenuFor(fragment)
                    fragment.requireView().findViewById<ImageView>(R.id.ivTitleArrow).setImageResource(R.drawable.ic_title_arrow_up)
                    SongTabFragment.setPopUpShowingFor(fragment, true)
                }
            }
            .setLevelText(songTabState.currentSongLevelName)
            .addTo(controller)

        // If the response, its data or its danceDetail is null, danceInfo and topShootMV stay null
        // and the card gets nulls.
        if (songTabState.recommendDanceResponse is Success<*>) {
            val danceResponse = songTabState.recommendDanceResponse.invoke()
            val danceInfo = if (danceResponse != null && danceResponse.data != null) {
                danceResponse.data.userDanceInfo
            } else {
                null
            }
            val topShootMV = if (danceInfo != null && danceInfo.danceDetail != null) {
                DanceDetailParser.parseDanceInfo(danceInfo.danceDetail)
            } else {
                null
            }
            SongTabTopShootViewModel()
                .id("songTabTopShootView")
                .setDanceMV(topShootMV)
                .setDanceInfo(danceInfo)
                .setClickShootNow { info, danceMV ->
                    if (PatchProxy.proxy(arrayOf(info, danceMV), this, changeQuickRedirect, false, 9564).isSupported) {
                        return@setClickShootNow
                    }
                    EfDanceApiDelegate.enterShootListActivity(fragment.context)
                }
                .setClickShootSame { info, danceMV ->
                    if (PatchProxy.proxy(arrayOf(info, danceMV), this, changeQuickRedirect, false, 9565).isSupported) {
                        return@setClickShootSame
                    }
                    // A detached fragment has no activity, so the click does nothing.
                    val activity = fragment.activity ?: return@setClickShootSame
                    EfDanceApiDelegate.enterDanceRecorder(activity, info, null, "shoot_same_type")
                }
                .addTo(controller)
        } else {
            // Without a successful recommendation, the card has no dance info and only the
            // shoot-now click.
            SongTabTopShootViewModel()
                .id("songTabTopShootView")
                .setClickShootNow { info, danceMV ->
                    if (PatchProxy.proxy(arrayOf(info, danceMV), this, changeQuickRedirect, false, 9566).isSupported) {
                        return@setClickShootNow
                    }
                    EfDanceApiDelegate.enterShootListActivity(fragment.context)
                }.addTo(controller)
        }

        // The filter callbacks get this controller and this exact state snapshot, not a later one.
        SongTabFilterViewModel()
            .setStringId("songTabFilterView")
            .setUnlockCount(songTabState.unlockSongCount)
            .setCurSongType(songTabState.curSongTypeEnum)
            .setClickAll(AllSongTypeFilter(this, songTabState))
            .setClickPoem(PoetrySongTypeFilter(this, songTabState))
            .setClickCharacter(CharacterSongTypeFilter(this, songTabState))
            .addTo(controller)

        if (songTabState.trySongList.isNotEmpty()) {
            // Remember that the try-song list has been shown once for this key
            val alreadyFollow = SongHelper.instance.followedStates[SongHelper.instance.maxLevel] == true
            if (!alreadyFollow){
                SongHelper.instance.followedStates[SongHelper.instance.maxLevel] = true
            }
            SongTabInvitationViewModel().setKey("songTabInvitationView")
                .setTryList(songTabState.trySongList)
                .setExecuteAnimation(!alreadyFollow)
                .setShowView(true)
                .setClickEnter(
                    SongInvitationCallback(this, songTabState, !alreadyFollow)
                )
                .addTo(controller)
        }else{
            // An empty try list still adds the model, hidden and with no click, so the
            // "songTabInvitationView" key stays present.
            SongTabInvitationViewModel().setKey("songTabInvitationView")
                .setTryList(songTabState.trySongList)
                .setExecuteAnimation(true)
                .setShowView(false)
                .setClickEnter(
                    null
                )
                .addTo(controller)
        }

        // Row ids come from list positions. Every row gets the same playIndex and isPlaying values
        // and its own index through the callbacks.
        songTabState.songList.forEachIndexed { index, songInfo ->
            SongTabSongViewModel()
                .id("songTabSongView${index}")
                .executeAnimation(songTabState.isPlaying)
                .index(songTabState.playIndex)
                .songType(songTabState.curSongTypeEnum)
                .songInfo(songInfo)
                .clickEnter(SongItemUnlockCallback(index, songInfo, this, controller, songTabState))
                .clickExit(SongItemPlayCallback(index, songInfo, this, controller, songTabState))
                .addTo(controller)
        }

        // Each song type checks only its own has-more flag. Once that type has nothing more to
        // load, a bottom view replaces the footer. A null response or existCanUnlockSong not being
        // true picks the brand text.
        if (SongTabFragment.getCurSongType(fragment) == Pb_EfApiEnumType.SongType.song_type_unknown && songTabState.allSongListHasMore.not()
            || SongTabFragment.getCurSongType(fragment) == Pb_EfApiEnumType.SongType.song_type_poetry && songTabState.poemSongListHasMore.not()
            || SongTabFragment.getCurSongType(fragment) == Pb_EfApiEnumType.SongType.song_type_character && songTabState.characterSongListHasMore.not()) {
           com.selrirex.android.standard.ui.modelview.BottomViewModel().id("bottomView").content(if (songListAsync.invoke()?.data?.existCanUnlockSong == true) R.string.continue_study_to_unlock_songs else R.string.ef_common_ui_bottom_brand_text).addTo(controller)
            return
        }

        // The footer is only added while the refresh layout is idle and there are songs
        val refreshIsNotDone = SongTabFragment.getRefreshLayoutFor(fragment)?.isRefreshing != false
        if (refreshIsNotDone || songTabState.songList.isEmpty()) {
            return
        }

       // The footer shows its load-more state only while the song list request is Loading.
       com.selrirex.android.standard.ui.modelview.FooterViewModel().id("footerView").height(fragment.resources.getDimensionPixelOffset(
                R.dimen.size_112_dp))

            .loadMore(songListAsync is Loading<*>)
            .addTo(controller)

    }

    companion object {
        /**
         * A static field exposed to Java. It stays null unless something outside this class
         * assigns it, and every PatchProxy call here reads it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
