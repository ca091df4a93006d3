/*
 * Chainable setter contract for a song collection list item: each call stores one value, which is
 * the song info, a long id, or one of three click callbacks that receive that song info, and
 * returns a builder for further calls.
 */
package com.selrirex.android.collection;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;

import kotlin.Unit;

public interface SongCollectionItemModelBuilder {
    SongCollectionItemModelBuilder userSongInfo(Pb_EfApiCommon.UserSongInfo userSongInfo);

    SongCollectionItemModelBuilder id(long id);

    SongCollectionItemModelBuilder clickEntirety(kotlin.jvm.functions.Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> clickEntirety);

    SongCollectionItemModelBuilder clickMv(kotlin.jvm.functions.Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> clickMv);

    SongCollectionItemModelBuilder clickDelete(kotlin.jvm.functions.Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> clickDelete);
}
