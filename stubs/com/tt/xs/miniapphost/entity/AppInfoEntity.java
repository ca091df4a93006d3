package com.tt.xs.miniapphost.entity;

/**
 * Stand-in for the mini-app SDK's (tt.xs) mini-app description (its meta: id, version, package
 * URLs). The host's view and presenter contracts only pass it along; no member is read here.
 */
public class AppInfoEntity {
}
