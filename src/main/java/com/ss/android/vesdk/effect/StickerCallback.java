/*
 * Empty marker interface for sticker callbacks; it declares no methods.
 */
package com.ss.android.vesdk.effect;

public interface StickerCallback {
}
