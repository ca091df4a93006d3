/*
 * Keeps one shared wrapper around the WeChat open SDK's IWXAPI, which is rebuilt and registered
 * with the configured app id on every getInstance call. shareImage and shareWebpage each build an
 * SDK media object and pass it to sendMessage, which wraps it in a WXMediaMessage, attaches a PNG
 * thumbnail and sends a SendMessageToWX request for the given scene. getInstance must run before
 * any share call, because the api field is created only there.
 */
package com.dallaren.android.ef.share.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.appcontext.api.AppContext;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatShare {
    /**
     * Single shared instance; each getInstance call replaces its context and api.
     */
    private static WeChatShare instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    private IWXAPI api;
    private Context context;

    /**
     * Unregisters any earlier api before building a new one, and stores the application context of
     * the passed context rather than the context itself.
     */
    public static WeChatShare getInstance(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8188);
        if (proxyResult.isSupported) {
            return (WeChatShare) proxyResult.result;
        }
        if (instance == null) {
            instance = new WeChatShare();
        }
        if (instance.api != null) {
            instance.api.unregisterApp();
        }
        instance.context = context.getApplicationContext();
        instance.initApi();
        return instance;
    }

    private void initApi() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8189).isSupported) {
            return;
        }
        api = WXAPIFactory.createWXAPI(context, AppContext.INSTANCE.getWECHAT_APP_ID(), false);
        api.registerApp(AppContext.INSTANCE.getWECHAT_APP_ID());
    }

    public boolean isWXAppInstalled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8190);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Reports false when the api has not been created yet.
        return api != null && api.isWXAppInstalled();
    }

    /**
     * The full bitmap goes into the image object, while the thumbnail is scaled so its longer side
     * is at most 120. Example: 480x240 gives zoomRate 0.25 and a 120x60 thumbnail; 100x80 keeps
     * rate 1. The original bitmap is recycled here and the thumbnail in sendMessage, so the caller
     * must not reuse it.
     */
    public boolean shareImage(Bitmap bitmap, int scene) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, new Integer(scene)}, this, changeQuickRedirect, false, 8191);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        WXImageObject mediaObject = new WXImageObject(bitmap);
        float zoomRate = 1f;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        if (bitmapWidth > 120 || bitmapHeight > 120) {
            if (bitmapWidth < bitmapHeight) {
                zoomRate = 120f / bitmapHeight;
            } else {
                zoomRate = 120f / bitmapWidth;
            }
        }
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, (int) (bitmapWidth * zoomRate), (int) (bitmapHeight * zoomRate), true);
        // A scale with unchanged size can hand back the same bitmap object; recycling it then
        // would leave no thumbnail to encode.
        if (thumbBmp != bitmap) {
            bitmap.recycle();
        }
        return sendMessage(mediaObject, null, thumbBmp, null, scene);
    }

    /**
     * The thumb bitmap is encoded and recycled inside sendMessage, so callers lose it after this
     * call.
     */
    public boolean shareWebpage(String url, String title, Bitmap thumb, String description, int scene) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, title, thumb, description, new Integer(scene)}, this, changeQuickRedirect, false, 8193);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        return sendMessage(webpageObject, title, thumb, description, scene);
    }

    /**
     * A null title or description leaves the message field unset; a null or already recycled
     * thumbnail is skipped, otherwise it is PNG-encoded and recycled.
     */
    private boolean sendMessage(WXMediaMessage.IMediaObject mediaObject, String title, Bitmap thumbbmp, String description, int scene) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mediaObject, title, thumbbmp, description, new Integer(scene)}, this, changeQuickRedirect, false, 8194);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        if (title != null) {
            msg.title = title;
        }
        if (description != null) {
            msg.description = description;
        }
        if (thumbbmp != null && !thumbbmp.isRecycled()) {
            msg.thumbData = BitmapEncoder.toPngBytes(thumbbmp, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds, as a string, serves as the transaction tag for this
        // request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;

        // Returns whatever sendReq reports for the request.
        return api.sendReq(req);
    }
}
