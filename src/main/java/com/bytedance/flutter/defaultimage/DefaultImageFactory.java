package com.bytedance.flutter.defaultimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.flutter.imageprotocol.ImageProtocol;
import com.bytedance.flutter.imageprotocol.ImageRequest;
import com.bytedance.lighten.core.LoadRequest;
import com.bytedance.lighten.core.listener.BitmapCallback;
import com.dallaren.android.image.PreKImageLoader;
import com.valneren.flutter.em.ProtocolFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The factory ImageProtocolProvider loads by name when no image protocol is registered: its protocol
 * loads a request's url through the app's image loader, or a drawable of the app by the name in its tag
 * (resolved through {@link c}).
 */
public class DefaultImageFactory implements ProtocolFactory {
    private final Context context;

    public DefaultImageFactory(Context context) {
        this.context = context;
    }

    @Override
    public Object createProtocol() {
        return new DefaultImage(context);
    }

    static class DefaultImage implements ImageProtocol {
        private final Context context;

        DefaultImage(Context context) {
            this.context = context;
        }

        /** fetchImage: answers code 0 with the image as PNG bytes ("data") and its size, or code -1. */
        @Override
        public void preload(final ImageRequest request) {
            loadBitmap(request, new BitmapCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (bitmap == null) {
                        onFailure(null);
                        return;
                    }
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                    Map<String, Object> map = answer(0, null);
                    map.put("data", png.toByteArray());
                    map.put("width", bitmap.getWidth());
                    map.put("height", bitmap.getHeight());
                    request.result.onResult(map);
                }

                @Override
                public void onFailure(Throwable t) {
                    request.result.onResult(answer(-1, "load failed"));
                }
            });
        }

        /** The engine's native load: answers code 0 with the bitmap, or code -1. */
        @Override
        public void load(final ImageRequest request) {
            loadBitmap(request, new BitmapCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    Map<String, Object> map = answer(bitmap == null ? -1 : 0, null);
                    map.put("bitmap", bitmap);
                    request.result.onResult(map);
                }

                @Override
                public void onFailure(Throwable t) {
                    request.result.onResult(answer(-1, "load failed"));
                }
            });
        }

        /** The image loader keeps its own cache: nothing is held here to release. */
        @Override
        public void release(ImageRequest request) {
        }

        /** getScale: the scale the app's drawables are decoded at (the screen's density), for a drawable name the app has. */
        @Override
        public void cancel(ImageRequest request) {
            if (drawableId(request.tag) <= 0) {
                request.result.onResult(answer(-1, "no drawable " + request.tag));
                return;
            }
            Map<String, Object> map = answer(0, null);
            map.put("scale", (double) context.getResources().getDisplayMetrics().density);
            request.result.onResult(map);
        }

        private void loadBitmap(ImageRequest request, BitmapCallback callback) {
            LoadRequest load = null;
            if (!TextUtils.isEmpty(request.url)) {
                load = PreKImageLoader.INSTANCE.load(request.url);
            } else if (drawableId(request.tag) > 0) {
                load = PreKImageLoader.INSTANCE.load(drawableId(request.tag));
            }
            if (load == null) {
                callback.onFailure(null);
                return;
            }
            load.a(callback);
        }

        private int drawableId(String name) {
            return TextUtils.isEmpty(name) ? -1 : c.resolveDrawableId(context.getPackageName(), name);
        }

        private static Map<String, Object> answer(int code, String errMsg) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", code);
            if (errMsg != null) {
                map.put("errMsg", errMsg);
            }
            return map;
        }
    }
}
