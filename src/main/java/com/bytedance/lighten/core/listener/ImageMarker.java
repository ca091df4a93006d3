package com.bytedance.lighten.core.listener;

/**
 * Just a marker.
 */
public interface ImageMarker {
}
