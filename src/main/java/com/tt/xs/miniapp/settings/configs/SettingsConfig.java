/*
 * Holds the Android Context and RequestService that the settings manager needs. The nested Builder
 * collects both and refuses to build until each is set, while the plain constructor and setters
 * accept any value, including null.
 */
package com.tt.xs.miniapp.settings.configs;

import android.content.Context;

import com.tt.xs.miniapp.settings.net.RequestService;

public class SettingsConfig {
    private RequestService requestService;
    private Context context;

    public SettingsConfig(Context context, RequestService requestService) {
        this.context = context;
        this.requestService = requestService;
    }

    public RequestService getRequestService() {
        return requestService;
    }


    public void setRequestService(RequestService requestService) {
        this.requestService = requestService;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Fluent builder where each setter returns this so calls chain, e.g. new
     * Builder().setContext(c).setRequestService(s).build().
     */
    public static class Builder {
        private RequestService requestService;
        private Context context;

        public Builder setRequestService(RequestService requestService) {
            this.requestService = requestService;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Fails fast with IllegalArgumentException and checks context first, so a config missing
         * both fields reports the context error.
         */
        public SettingsConfig build() {
            if (context == null) {
                throw new IllegalArgumentException("context 不能为空");
            }
            if (requestService == null) {
                throw new IllegalArgumentException("requestService 不能为空");
            }
            return new SettingsConfig(context, requestService);
        }
    }
}
