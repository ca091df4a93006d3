/*
 * Bridges the Flutter engine's native image loads to an ImageProtocol backend. load checks the url
 * and key and builds an ImageRequest. Its ExecutionResult turns the backend's result map into
 * success or failure callbacks tagged with the key. load gets the backend from
 * ImageProtocolProvider with the context, while release asks the ProtocolProvider registry for
 * "protocol_image" and sends a request that carries only the key.
 */
package com.bytedance.flutter.plugin.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.valneren.flutter.commonprotocol.ExecutionResult;
import com.valneren.flutter.em.ProtocolProvider;
import com.bytedance.flutter.imageprotocol.ImageProtocol;
import com.bytedance.flutter.imageprotocol.ImageRequest;

import io.flutter.view.AndroidImageLoader;
import io.flutter.view.NativeLoadCallback;

import java.util.Map;

public class FlutterImageLoader implements AndroidImageLoader.RealImageLoader {

    private Context mContext;

    public FlutterImageLoader(Context context) {
        mContext = context;
    }

    @Override
    public void load(String url, int width, int height, float scale, final NativeLoadCallback callback, final String key) {
        // With no callback there is nowhere to report a result, so the call returns without doing
        // anything.
        if (callback == null) {
            return;
        }

        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            callback.nativeFailCallback("url or key is null");
            return;
        }
        ImageProtocol protocol = ImageProtocolProvider.getImageProtocol(mContext);
        if (protocol == null) {
            callback.nativeFailCallback("not implemented");
            return;
        }

        ImageRequest.Builder builder = new ImageRequest.Builder();
        builder.setResult(new ExecutionResult() {
            @Override
            public void onResult(Map map) {
                // The map needs an Integer "code"; -1 means failure, and any other code counts as
                // success only if "bitmap" holds a Bitmap.
                int code = (Integer) map.get("code");
                if (code == -1) {
                    callback.onLoadFail(key);
                } else {
                    Object result = map.get("bitmap");
                    if (!(result instanceof Bitmap)) {
                        callback.onLoadFail(key);
                    } else {
                        callback.onLoadSuccess(key, (Bitmap) result);
                    }

                }

            }
        });
        // The int width and height widen to double; tag and extras stay null.
        ImageRequest request = builder
                .setUrl(url)
                .setWidth(width)
                .setHeight(height)
                .setScale(scale)
                .setKey(key).build();
        protocol.load(request);
    }

    @Override
    public void release(String key) {
        ProtocolProvider provider = ProtocolProvider.getInstance();
        ImageProtocol protocol = (ImageProtocol) provider.getProtocol("protocol_image");
        if (protocol == null) {
            return;
        }
        // Only the key is set, so width, height and scale are 0 and url is null.
        protocol.release(new ImageRequest.Builder().setKey(key).build());

    }
}
