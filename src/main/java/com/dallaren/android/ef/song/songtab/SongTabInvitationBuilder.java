/*
 * Declares a chainable builder contract in which every setter returns the builder itself, so calls
 * can be strung together; it covers two click callbacks that each receive a UserSongInfo, an
 * animation flag, an index, an optional key, the song info and its SongType.
 */
package com.dallaren.android.ef.song.songtab;

import androidx.annotation.Nullable;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SongTabInvitationBuilder {
    /**
     * The enter and exit callbacks take the clicked UserSongInfo and return Kotlin Unit, so they
     * can be passed as Kotlin lambdas.
     */
    SongTabInvitationBuilder setClickEnter(Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> clickEnter);

    SongTabInvitationBuilder setClickExit(Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> clickExit);

    SongTabInvitationBuilder setExecuteAnimation(boolean executeAnimation);

    SongTabInvitationBuilder setIndex(int index);

    SongTabInvitationBuilder setKey(@Nullable CharSequence key);

    SongTabInvitationBuilder setSongInfo(Pb_EfApiCommon.UserSongInfo songInfo);

    SongTabInvitationBuilder setSongType(Pb_EfApiEnumType.SongType songType);
}
