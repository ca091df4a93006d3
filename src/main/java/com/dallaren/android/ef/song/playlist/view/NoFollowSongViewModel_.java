package com.dallaren.android.ef.song.playlist.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * The Epoxy model of the "no followed songs" row ({@link NoFollowSongView}), written by hand in the form
 * Epoxy's processor gives, under the name CurrentPlayListFragment uses (the decompiled NoFollowSongViewModel
 * names Epoxy's classes by their obfuscated names). It has no props; the title is its id.
 */
public class NoFollowSongViewModel_ extends EpoxyModel<NoFollowSongView> implements GeneratedModel<NoFollowSongView> {
    @Override
    public View buildView(ViewGroup parent) {
        NoFollowSongView view = new NoFollowSongView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected int getDefaultLayout() {
        // The view is built in code (buildView); its own layout gives the view type.
        return com.dallaren.android.ef.song.R.layout.layout_no_follow_song_view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, NoFollowSongView object, int position) {
    }

    @Override
    public void handlePostBind(NoFollowSongView object, int position) {
    }

    public NoFollowSongViewModel_ setTitle(@Nullable CharSequence title) {
        id(title);
        return this;
    }
}
