/* Stand-in for the VESDK media library (not served): told when a sticker was requested and applied. */
package com.ss.android.medialib.presenter;

public interface IStickerRequestCallback {
    void onStickerRequested(long requestId, boolean success);
}
