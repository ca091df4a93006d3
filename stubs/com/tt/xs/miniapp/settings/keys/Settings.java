package com.tt.xs.miniapp.settings.keys;

/** Stand-in for the mini-app SDK's (tt.xs) settings keys: only the one the built callers read. */
public enum Settings {
    BDP_DEVICE_SCORES("bdp_device_scores");

    public final String key;

    Settings(String key) {
        this.key = key;
    }
}
