package com.tt.xs.miniapp.manager.appinfo;

/** Stand-in for the mini-app SDK's (tt.xs) result of one app-meta request; AppInfoHolder keys it by app id. */
public class AppInfoRequestResult {
    public String appId;
}
