package com.tt.xs.miniapphost.entity;

/**
 * Stand-in for the mini-app SDK's (tt.xs) mini-app description (its meta: id, version, package
 * URLs). Only what the built callers read: its type (1 a mini-app of the microapp host, 2 a game of
 * the microgame host, 5 a game the XS game runtime loads) and its screen orientation.
 */
public class AppInfoEntity {
    public int type;
    public boolean isLandScape;

    public boolean isGame() {
        return type == 2 || type == 5;
    }
}
