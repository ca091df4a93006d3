/* Stand-in for the effect platform SDK (not served): told when a model lookup found (or did not find) its files. */
package com.ss.android.ugc.effectmanager.common.listener;

public interface EffectCallback {
    void onResult(boolean found, String key);
}
