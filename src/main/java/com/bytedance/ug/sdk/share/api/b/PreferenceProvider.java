/*
 * Returns the SharedPreferences for a given name.
 */
package com.bytedance.ug.sdk.share.api.b;

import android.content.SharedPreferences;

/**
 * SharedPreferences 提供者
 */
public interface PreferenceProvider {
   SharedPreferences getSharedPreferences(String name);
}
