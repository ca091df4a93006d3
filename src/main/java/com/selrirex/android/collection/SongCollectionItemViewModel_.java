package com.selrirex.android.collection;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Epoxy model of one collection row ({@link SongCollectionItemView}), written by hand in the form
 * Epoxy's processor gives (the decompiled SongCollectionItemViewModel names Epoxy's and Kotlin's classes by
 * their obfuscated names). The row fills itself once its props are set.
 */
public class SongCollectionItemViewModel_ extends EpoxyModel<SongCollectionItemView> implements GeneratedModel<SongCollectionItemView> {
    private Pb_EfApiCommon.UserSongInfo userSongInfo = null;
    @Nullable
    private Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> clickEntirety = null;
    @Nullable
    private Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> clickMv = null;
    @Nullable
    private Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> clickDelete = null;

    @Override
    protected int getDefaultLayout() {
        return R.layout.eggl_collection_impl_collection_item_view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SongCollectionItemView object, int position) {
    }

    @Override
    public void bind(SongCollectionItemView object) {
        super.bind(object);
        object.setUserSongInfo(userSongInfo);
        object.setClickEntirety(clickEntirety);
        object.setClickMv(clickMv);
        object.setClickDelete(clickDelete);
    }

    @Override
    public void handlePostBind(SongCollectionItemView object, int position) {
        object.fillDataIntoView();
    }

    @Override
    public void unbind(SongCollectionItemView object) {
        super.unbind(object);
        object.setClickEntirety(null);
        object.setClickMv(null);
        object.setClickDelete(null);
    }

    public SongCollectionItemViewModel_ userSongInfo(Pb_EfApiCommon.UserSongInfo userSongInfo) {
        onMutation();
        this.userSongInfo = userSongInfo;
        return this;
    }

    public SongCollectionItemViewModel_ clickEntirety(@Nullable Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> click) {
        onMutation();
        this.clickEntirety = click;
        return this;
    }

    public SongCollectionItemViewModel_ clickMv(@Nullable Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> click) {
        onMutation();
        this.clickMv = click;
        return this;
    }

    public SongCollectionItemViewModel_ clickDelete(@Nullable Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> click) {
        onMutation();
        this.clickDelete = click;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SongCollectionItemViewModel_) || !super.equals(o)) return false;
        SongCollectionItemViewModel_ that = (SongCollectionItemViewModel_) o;
        return Objects.equals(userSongInfo, that.userSongInfo) && (clickEntirety == null) == (that.clickEntirety == null)
                && (clickMv == null) == (that.clickMv == null) && (clickDelete == null) == (that.clickDelete == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), userSongInfo, clickEntirety != null, clickMv != null, clickDelete != null);
    }
}
