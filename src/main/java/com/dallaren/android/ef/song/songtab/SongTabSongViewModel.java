/*
 * Holds the props of one song row and copies them onto a SongTabSongView in bind. bind ends with
 * updatePlayingState, so the view works out its playing state after every prop is in place. Each
 * fluent setter calls onMutation before writing. handlePreBind and handlePostBind check that the
 * state has not changed since the model was added or during bind. equals and hashCode compare the
 * plain props but only whether each click callback is set, so a new lambda alone does not make the
 * row count as changed.
 */
package com.dallaren.android.ef.song.songtab;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType;
import com.dallaren.android.ef.song.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Epoxy model of one song row ({@link SongTabSongView}), in the form Epoxy's processor
 * gives (the setters are the names SongTabEpoxyController calls):
 * executeAnimation, index, songType and songInfo go to the view's props, clickEnter to the row, clickExit to
 * the MV button; the playing state is worked out once the props are set.
 */
public class SongTabSongViewModel extends EpoxyModel<SongTabSongView> implements GeneratedModel<SongTabSongView> {
    private boolean executeAnimation = false;
    private int index = 0;
    private Pb_EfApiEnumType.SongType songType = Pb_EfApiEnumType.SongType.song_type_unknown;
    /**
     * Has no default, so bind passes whatever was set, null included.
     */
    private Pb_EfApiCommon.UserSongInfo songInfo;
    @Nullable
    private Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> clickEnter = null;
    @Nullable
    private Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> clickExit = null;

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SongTabSongView object, int position) {
        // Compares against the state recorded when the controller added the model, so a setter
        // called after that point makes this check fail.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(SongTabSongView object) {
        super.bind(object);
        object.setPlaying(executeAnimation);
        object.setPlayIndex(index);
        object.setCurSongType(songType);
        object.setSongInfo(songInfo);
        object.setClickEntirety(clickEnter);
        object.setClickMv(clickExit);
        // Must stay last because it reads the props set above.
        object.updatePlayingState();
    }

    @Override
    public void handlePostBind(SongTabSongView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(SongTabSongView object) {
        super.unbind(object);
        // Clearing both callbacks keeps a recycled view from calling back with the row it showed
        // before.
        object.setClickEntirety(null);
        object.setClickMv(null);
    }

    public SongTabSongViewModel executeAnimation(boolean executeAnimation) {
        // onMutation lets Epoxy catch changes made after the model was added, and every setter
        // below follows the same pattern.
        onMutation();
        this.executeAnimation = executeAnimation;
        return this;
    }

    public SongTabSongViewModel index(int index) {
        onMutation();
        this.index = index;
        return this;
    }

    public SongTabSongViewModel songType(Pb_EfApiEnumType.SongType songType) {
        onMutation();
        this.songType = songType;
        return this;
    }

    public SongTabSongViewModel songInfo(Pb_EfApiCommon.UserSongInfo songInfo) {
        onMutation();
        this.songInfo = songInfo;
        return this;
    }

    public SongTabSongViewModel clickEnter(@Nullable Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> clickEnter) {
        onMutation();
        this.clickEnter = clickEnter;
        return this;
    }

    public SongTabSongViewModel clickExit(@Nullable Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> clickExit) {
        onMutation();
        this.clickExit = clickExit;
        return this;
    }

    @Override
    public SongTabSongViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_song_tab_song_item;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SongTabSongViewModel) || !super.equals(o)) return false;
        SongTabSongViewModel that = (SongTabSongViewModel) o;
        // Listeners count only as set or not set, as in generated models.
        return executeAnimation == that.executeAnimation && index == that.index && songType == that.songType
                && Objects.equals(songInfo, that.songInfo)
                && (clickEnter == null) == (that.clickEnter == null) && (clickExit == null) == (that.clickExit == null);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, with callbacks reduced to set or not set, so
        // models that are equal also hash alike.
        return Objects.hash(super.hashCode(), executeAnimation, index, songType, songInfo, clickEnter != null, clickExit != null);
    }
}
