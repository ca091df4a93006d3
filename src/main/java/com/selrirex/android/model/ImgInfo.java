package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A song's cover image, as FmV1SongDetail and FollowedSongInfo carry it.
 * The models that carry it only keep it and compare it, so it has no
 * fields of its own.
 */
@RpcKeep
public class ImgInfo implements Serializable {
}
