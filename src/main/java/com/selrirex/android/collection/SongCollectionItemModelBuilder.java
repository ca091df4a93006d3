package com.selrirex.android.collection;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;

import kotlin.t;

/**
 * Fluent setters for one collection row. Each returns the builder so calls chain, and every
 * callback receives the row's UserSongInfo.
 */
public interface SongCollectionItemModelBuilder {
    SongCollectionItemModelBuilder userSongInfo(Pb_EfApiCommon.UserSongInfo userSongInfo);

    SongCollectionItemModelBuilder id(long id);

    SongCollectionItemModelBuilder clickEntirety(kotlin.jvm.a.b<? super Pb_EfApiCommon.UserSongInfo, t> clickEntirety);

    SongCollectionItemModelBuilder clickMv(kotlin.jvm.a.b<? super Pb_EfApiCommon.UserSongInfo, t> clickMv);

    SongCollectionItemModelBuilder clickDelete(kotlin.jvm.a.b<? super Pb_EfApiCommon.UserSongInfo, t> clickDelete);
}
