package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The lesson a showtime belongs to, as ShowTime and ShowtimeSummary carry it.
 * The models that carry it only keep it and compare it, so it has no
 * fields of its own.
 */
@RpcKeep
public class LessonInfo implements Serializable {
}
