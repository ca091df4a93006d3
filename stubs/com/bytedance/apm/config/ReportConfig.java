// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): the report settings (header, ids, dynamic params, memory widget, listener), made by ReportConfig.newBuilder().
package com.bytedance.apm.config;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ReportConfig {
    public JSONObject header;
    public final Map<String, String> queryParams = new HashMap<>();
    public String deviceId;
    public com.bytedance.apm.core.DynamicParams dynamicParams;
    public Object memoryWidget;
    public com.bytedance.apm.g.ReportListener reportListener;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ReportConfig config = new ReportConfig();

        public Builder setHeader(JSONObject header) {
            config.header = header;
            return this;
        }

        public Builder addQueryParam(String key, String value) {
            config.queryParams.put(key, value);
            return this;
        }

        public Builder a(com.monitor.cloudmessage.CloudCommandHandler cloud) {
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public Builder ah(boolean v) {
            return this;
        }

        public Builder setHeapDumpEnabled(boolean v) {
            return this;
        }

        public Builder aj(boolean v) {
            return this;
        }

        public Builder aj(long v) {
            return this;
        }

        public Builder ak(boolean v) {
            return this;
        }

        public Builder setDynamicParams(com.bytedance.apm.core.DynamicParams params) {
            config.dynamicParams = params;
            return this;
        }

        public Builder setMemoryWidget(com.bytedance.memory.MemoryWidget widget) {
            config.memoryWidget = widget;
            return this;
        }

        public Builder setReportListener(com.bytedance.apm.g.ReportListener listener) {
            config.reportListener = listener;
            return this;
        }

        public ReportConfig build() {
            return config;
        }
    }
}
