// Stand-in for the push SDK (com.bytedance.push, not served): the push configuration, made by Configuration.Builder.
package com.bytedance.push;

import android.app.Application;

public class Configuration {
    public final Application application;
    public final AppInfo appInfo;
    public final String boeHost;
    public final String processName;
    public final com.bytedance.push.d.NotificationOpenHandler openHandler;
    public final com.bytedance.push.d.EventReporter eventReporter;

    Configuration(Builder b) {
        application = b.application;
        appInfo = b.appInfo;
        boeHost = b.boeHost;
        processName = b.processName;
        openHandler = b.openHandler;
        eventReporter = b.eventReporter;
    }

    public static class Builder {
        private final Application application;
        private final AppInfo appInfo;
        private String boeHost;
        private String processName;
        private com.bytedance.push.d.NotificationOpenHandler openHandler;
        private com.bytedance.push.d.EventReporter eventReporter;

        public Builder(Application application, AppInfo appInfo) {
            this.application = application;
            this.appInfo = appInfo;
        }

        /** Debug switch. */
        public Builder bP(boolean debug) {
            return this;
        }

        /** The test (BOE) host, empty for none. */
        public Builder it(String boeHost) {
            this.boeHost = boeHost;
            return this;
        }

        /** Whether to show notifications in the foreground. */
        public Builder bQ(boolean value) {
            return this;
        }

        /** The current process name. */
        public Builder is(String processName) {
            this.processName = processName;
            return this;
        }

        public Builder a(com.bytedance.push.d.NotificationOpenHandler openHandler) {
            this.openHandler = openHandler;
            return this;
        }

        public Builder a(com.bytedance.push.d.EventReporter eventReporter) {
            this.eventReporter = eventReporter;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
