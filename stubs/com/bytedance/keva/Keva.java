// Stand-in for the Keva key-value store SDK (not served): each repo is a SharedPreferences file of
// the same name, opened with the context given to KevaBuilder; byte arrays are kept as Base64.
package com.bytedance.keva;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class Keva {
    private final SharedPreferences sp;

    private Keva(SharedPreferences sp) {
        this.sp = sp;
    }

    public static synchronized Keva getRepo(String name, int mode) {
        Context context = KevaBuilder.getInstance().getContext();
        if (context == null) {
            throw new IllegalStateException("KevaBuilder has no context");
        }
        return getRepoFromSp(context, name, mode);
    }

    public static synchronized Keva getRepoFromSp(Context context, String name, int mode) {
        return new Keva(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public void clear() {
        sp.edit().clear().apply();
    }

    public void erase(String key) {
        sp.edit().remove(key).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return sp.getFloat(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public byte[] getBytes(String key, byte[] defValue) {
        String value = sp.getString(key, null);
        return value == null ? defValue : Base64.decode(value, Base64.NO_WRAP);
    }

    public void storeBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void storeInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void storeLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void storeFloat(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public void storeString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void storeBytes(String key, byte[] value) {
        sp.edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).apply();
    }
}
