/*
 * Carries one image operation's size, scale, url, tag, key, extras and result callback. Values are
 * gathered in the nested Builder and copied into public fields by the private constructor, so
 * instances are made only through build().
 */
package com.bytedance.flutter.imageprotocol;

import com.valneren.flutter.commonprotocol.ExecutionResult;

import java.util.Map;

public class ImageRequest {

    public double width;
    public double height;
    public double scale;
    public String url;
    public String tag;
    public String key;
    public Map extras;
    /**
     * Callback the backend invokes with a result map once the request finishes.
     */
    public ExecutionResult result;

    /**
     * Copies the builder's values, so later builder changes don't alter this request; the extras
     * map itself is shared, not copied.
     */
    private ImageRequest(Builder builder) {
        width = builder.width;
        height = builder.height;
        scale = builder.scale;
        url = builder.url;
        tag = builder.tag;
        key = builder.key;
        extras = builder.extras;
        result = builder.result;

    }


    /**
     * Fields left unset default to 0.0 for numbers and null for references; each build() call
     * makes a new request from the current values.
     */
    public static final class Builder {
        private double width;
        private double height;
        private double scale;
        private String url;
        private String tag;
        private String key;
        private Map extras;
        private ExecutionResult result;

        public Builder() {
        }

        public Builder setWidth(double val) {
            width = val;
            return this;
        }

        public Builder setHeight(double val) {
            height = val;
            return this;
        }

        public Builder setScale(double val) {
            scale = val;
            return this;
        }

        public Builder setUrl(String val) {
            url = val;
            return this;
        }

        public Builder setTag(String val) {
            tag = val;
            return this;
        }

        public Builder setKey(String val) {
            key = val;
            return this;
        }

        public Builder setResult(ExecutionResult val) {
            result = val;
            return this;
        }


        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
