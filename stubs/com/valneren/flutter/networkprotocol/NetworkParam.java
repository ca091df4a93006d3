package com.valneren.flutter.networkprotocol;

import com.valneren.flutter.commonprotocol.ExecutionResult;

import java.util.List;
import java.util.Map;

/** Stand-in for the vendor's Flutter network protocol (not served): one call's parameters and result. */
public final class NetworkParam {
    public ExecutionResult result;
    public String url;
    public String method;
    public Map header;
    public byte[] body;
    public String fileName;
    public String path;
    public Double timeout;
    public Map queryMap;
    public List stringParts;
    public List binaryParts;
    public List fileParts;

    private NetworkParam() {
    }

    public static Builder newNetworkParam() {
        return new Builder();
    }

    public static final class Builder {
        private final NetworkParam p = new NetworkParam();

        public Builder result(ExecutionResult v) { p.result = v; return this; }
        public Builder url(String v) { p.url = v; return this; }
        public Builder method(String v) { p.method = v; return this; }
        public Builder header(Map v) { p.header = v; return this; }
        public Builder body(byte[] v) { p.body = v; return this; }
        public Builder fileName(String v) { p.fileName = v; return this; }
        public Builder path(String v) { p.path = v; return this; }
        public Builder timeout(Double v) { p.timeout = v; return this; }
        public Builder queryMap(Map v) { p.queryMap = v; return this; }
        public Builder stringParts(List v) { p.stringParts = v; return this; }
        public Builder binaryParts(List v) { p.binaryParts = v; return this; }
        public Builder fileParts(List v) { p.fileParts = v; return this; }

        public NetworkParam build() {
            return p;
        }
    }
}
