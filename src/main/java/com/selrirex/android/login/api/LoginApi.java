/*
 * Declares the login service contract obtained through IService: opening a login or authorization
 * page tagged with a source, step and optional LoginContext, prefetching or clearing a
 * one-key-login phone number, and reporting whether the user is logged in.
 */
package com.selrirex.android.login.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.news.common.service.manager.IService;

public interface LoginApi extends IService {

    /** 登录跳转登录页 */
    @Deprecated
    void launchLogin(@NonNull Context context, String from);

    /** 登录跳转登录页 from 登录来源 */
    void launchLogin(@NonNull Context context, String from, int step);

    /** 登录跳转登录页 */
    void launchLogin(@NonNull Context context, String from, int step, @Nullable LoginContext extra);

    /** 授权登录 from 登录来源 */
    void launchAuthLogin(@NonNull Context context, String from, int step, @Nullable LoginContext extra);

    /** 一键登录提前获取手机号 */
    void preGetOneKeyLoginNumber();

    /** 清除一键登录预取手机号 */
    void clearPreGetOneKeyLoginInfo();

    /** 是否登录 */
    boolean isLogin();
}
