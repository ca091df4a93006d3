package com.bytedance.lighten.core.convert;

import com.bytedance.lighten.core.LoadRequest;

/**
 * Convert a type of source to target
 */
public interface Converter<F, T> {
    abstract class ConverterFactory {
        /**
         * Default returns null; subclasses supply an actual converter.
         */
        public Converter<Object, ImageSource> getConverter() {
            return null;
        }
    }

    T convert(F src, LoadRequest r);
}
