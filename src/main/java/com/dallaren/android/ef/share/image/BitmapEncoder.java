/*
 * Encodes a Bitmap to PNG bytes in memory, optionally recycling the bitmap, for the share code
 * that needs thumbnail data.
 */
package com.dallaren.android.ef.share.image;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayOutputStream;

public class BitmapEncoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * PNG is lossless, so the quality argument 100 has no effect on the output. The bitmap is
     * recycled right after compress when recycleBmp is true, so callers must not use it
     * afterwards.
     */
    static byte[] toPngBytes(Bitmap bitmap, boolean recycleBmp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, new Byte(recycleBmp ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8186);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        if (recycleBmp) {
            bitmap.recycle();
        }
        byte[] bytes = outputStream.toByteArray();
        // A failure while closing is only printed; the bytes have already been copied out.
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }
}
