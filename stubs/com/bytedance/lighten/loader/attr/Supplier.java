// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// something that hands out a value (data sources, controller builders).
package com.bytedance.lighten.loader.attr;

public interface Supplier<T> {
    T get();
}
