/*
 * Declares an account service: queries for login state, user id, session key and mobile number,
 * plus logout, polling, and two kinds of listener. AccountListener hears login and logout changes,
 * while LogOutListener hears logout alone. The register and unregister calls for LogOutListener
 * return the manager, so such calls can be chained.
 */
package com.selrirex.android.account.api;

import android.os.Message;

import com.bytedance.news.common.service.manager.IService;
import com.selrirex.android.account.api.listener.AccountListener;

public interface IAccountManager extends IService {

    void init();

    /**
     * 是否是新用户
     */
    boolean isNewUser();

    /**
     * 是否登录
     */
    boolean isLogin();

    /**
     * 获取userID
     */
    long getUserId();

    /**
     * 获取sessionKey
     */
    String getSessionKey();

    /**
     * 获取手机号码
     */
    String getMobile();

    /**
     * 登出
     */
    void logout();

    /**
     * 添加登录和登出监听器
     */
    void addAccountListener(AccountListener listener);

    /**
     * remove自己添加的监听
     */
    void removeAccountListener(AccountListener listener);

    /**
     * 注册登出监听
     */
    IAccountManager registerLogOutListener(LogOutListener listener);

    /**
     * 解除登出监听
     */
    IAccountManager unRegisterLogOutListener(LogOutListener listener);

    /**
     * 开始轮询并监控
     */
    void startPollingAndMonitor();

    /**
     * 用户更新
     */
    void onUserInfoRefreshed(Message msg);

    /**
     * 通知账号监听器
     */
    void notifyAccountListener();

    interface LogOutListener {

        /**
         * 用户账号登出
         */
        void onLogOut();
    }
}
