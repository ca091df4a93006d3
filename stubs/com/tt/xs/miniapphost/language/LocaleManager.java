package com.tt.xs.miniapphost.language;

import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.entity.InitParamsEntity;

import java.util.Locale;

/** Stand-in for the mini-app SDK's (tt.xs) locale manager: the host's init locale, else the device's. */
public final class LocaleManager {
    private static final LocaleManager INSTANCE = new LocaleManager();

    private LocaleManager() {
    }

    public static LocaleManager getInst() {
        return INSTANCE;
    }

    public Locale getCurrentLocale() {
        InitParamsEntity params = MiniAppManager.getInst().getInitParams();
        Locale locale = params == null ? null : params.getInitLocale();
        return locale != null ? locale : Locale.getDefault();
    }
}
