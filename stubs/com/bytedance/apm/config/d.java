// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): the report settings (header, ids, dynamic params, memory widget, listener), made by d.pl().
package com.bytedance.apm.config;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class d {
    public JSONObject header;
    public final Map<String, String> queryParams = new HashMap<>();
    public String deviceId;
    public com.bytedance.apm.core.b dynamicParams;
    public Object memoryWidget;
    public com.bytedance.apm.g.c reportListener;

    public static a pl() {
        return new a();
    }

    public static class a {
        private final d config = new d();

        public a B(JSONObject header) {
            config.header = header;
            return this;
        }

        public a x(String key, String value) {
            config.queryParams.put(key, value);
            return this;
        }

        public a a(com.monitor.cloudmessage.b_2 cloud) {
            return this;
        }

        public a bq(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public a ah(boolean v) {
            return this;
        }

        public a ai(boolean v) {
            return this;
        }

        public a aj(boolean v) {
            return this;
        }

        public a aj(long v) {
            return this;
        }

        public a ak(boolean v) {
            return this;
        }

        public a b(com.bytedance.apm.core.b params) {
            config.dynamicParams = params;
            return this;
        }

        public a a(com.bytedance.memory.MemoryWidget widget) {
            config.memoryWidget = widget;
            return this;
        }

        public a a(com.bytedance.apm.g.c listener) {
            config.reportListener = listener;
            return this;
        }

        public d pG() {
            return config;
        }
    }
}
