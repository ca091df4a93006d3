package com.dallaren.android.ef.song.playlist.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;

import java.util.Objects;

/**
 * The Epoxy model of one play-list row ({@link PlayListItemView}), written by hand in the form Epoxy's
 * processor gives, under the name CurrentPlayListFragment uses (the decompiled PlayListItemViewModel names
 * Epoxy's classes by their obfuscated names). The row fills itself once its props are set.
 */
public class PlayListItemViewModel_ extends EpoxyModel<PlayListItemView> implements GeneratedModel<PlayListItemView> {
    private Pb_EfApiCommon.UserSongInfo songInfo = null;
    private boolean playing = false;
    private int index = 0;
    private int playbackStatus = 0;
    @Nullable
    private View.OnClickListener clickListener = null;

    @Override
    public View buildView(ViewGroup parent) {
        PlayListItemView view = new PlayListItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected int getDefaultLayout() {
        // The view is built in code (buildView); its own layout gives the view type.
        return com.dallaren.android.ef.song.R.layout.layout_play_list_item;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PlayListItemView object, int position) {
    }

    @Override
    public void bind(PlayListItemView object) {
        super.bind(object);
        object.setSongInfo(songInfo);
        object.setPlaying(playing);
        object.setIndex(index);
        object.setPlaybackStatus(playbackStatus);
        object.onClick(clickListener);
    }

    @Override
    public void handlePostBind(PlayListItemView object, int position) {
        object.autoFillData();
    }

    @Override
    public void unbind(PlayListItemView object) {
        super.unbind(object);
        object.onClick(null);
    }

    public PlayListItemViewModel_ setTitle(@Nullable CharSequence title) {
        id(title);
        return this;
    }

    public PlayListItemViewModel_ setSongInfo(Pb_EfApiCommon.UserSongInfo songInfo) {
        onMutation();
        this.songInfo = songInfo;
        return this;
    }

    public PlayListItemViewModel_ setPlaying(boolean playing) {
        onMutation();
        this.playing = playing;
        return this;
    }

    public PlayListItemViewModel_ setIndex(int index) {
        onMutation();
        this.index = index;
        return this;
    }

    public PlayListItemViewModel_ setPlaybackStatus(int playbackStatus) {
        onMutation();
        this.playbackStatus = playbackStatus;
        return this;
    }

    public PlayListItemViewModel_ setClickListener(@Nullable View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PlayListItemViewModel_) || !super.equals(o)) return false;
        PlayListItemViewModel_ that = (PlayListItemViewModel_) o;
        return playing == that.playing && index == that.index && playbackStatus == that.playbackStatus
                && Objects.equals(songInfo, that.songInfo) && (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), songInfo, playing, index, playbackStatus, clickListener != null);
    }
}
