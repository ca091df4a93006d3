/*
 * Bridges a Flutter method channel named "tt_image" to the image protocol resolved by
 * ImageProtocolProvider. registerWith creates the channel and one handler; the constructor keeps
 * the application context and, when the registrar exposes an image loader registry, registers a
 * FlutterImageLoader with it. Each call resolves the protocol first, then sends a request whose
 * callback completes the channel result. Argument errors come back as successful replies carrying
 * a code and message, not as channel errors.
 */
package com.bytedance.flutter.plugin.image;

import android.content.Context;
import android.text.TextUtils;

import com.valneren.flutter.commonprotocol.ExecutionResult;

import com.bytedance.flutter.imageprotocol.ImageProtocol;
import com.bytedance.flutter.imageprotocol.ImageRequest;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.AndroidImageLoader;
import io.flutter.view.ImageLoaderRegistry;

import java.util.HashMap;
import java.util.Map;

public class ImagePlugin implements MethodChannel.MethodCallHandler {
    private Context mApplicationContext;
    private AndroidImageLoader.RealImageLoader imageLoader;
    /**
     * Keeps the loader registered at most once per instance; it stays false when the registry is
     * null.
     */
    private boolean imageLoaderRegistered = false;

    /**
     * Plugin registration.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "tt_image");
        channel.setMethodCallHandler(new ImagePlugin(registrar));
    }

    private ImagePlugin(PluginRegistry.Registrar registrar) {
        this.mApplicationContext = registrar.context().getApplicationContext();
        registerImageLoader(registrar);
    }

    private void registerImageLoader(PluginRegistry.Registrar registrar) {
        if (imageLoaderRegistered) {
            return;
        }
        ImageLoaderRegistry loaderRegistry = registrar.imageLoaderRegistry();
        if (loaderRegistry == null) {
            return;
        }

        // Built from mApplicationContext, so the context must be assigned before this runs, as the
        // constructor does.
        imageLoader = new FlutterImageLoader(mApplicationContext);
        loaderRegistry.registerImageLoader(imageLoader);

        imageLoaderRegistered = true;
    }

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        // Looked up on every call, so a protocol registered later becomes usable; until then every
        // method, even getPlatformVersion, answers notImplemented.
        ImageProtocol imageProtocol = ImageProtocolProvider.getImageProtocol(mApplicationContext);
        if (imageProtocol == null) {
            result.notImplemented();
            return;
        }

        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + android.os.Build.VERSION.RELEASE);
        } else if (call.method.equals("fetchImage")) {
            String url = call.argument("url");
            String drawableName = call.argument("name");
            // Either url or name is enough; both are passed to the builder even when one is empty
            // or null.
            if (TextUtils.isEmpty(url) && TextUtils.isEmpty(drawableName)) {
                replyError(result, "need url or drawableName");
                return;
            }
            ImageRequest imageRequest = new ImageRequest.Builder()
                    .setUrl(url)
                    .setTag(drawableName)
                    .setResult(new ExecutionResult() {
                        @Override
                        public void onResult(Map map) {
                            // The channel reply is sent only when the protocol invokes this
                            // callback, so the result stays pending until then.
                            result.success(map);
                        }
                    }).build();
            imageProtocol.preload(imageRequest);
        } else if (call.method.equals("getScale")) {
            String drawableName = call.argument("name");
            if (TextUtils.isEmpty(drawableName)) {
                replyError(result, "name is empty");
                return;
            }

            ImageRequest imageRequest = new ImageRequest.Builder()
                    .setTag(drawableName)
                    .setResult(new ExecutionResult() {
                        @Override
                        public void onResult(Map map) {
                            result.success(map);
                        }
                    }).build();
            // The name-tagged request goes to the protocol's cancel, and the reply is whatever map
            // its callback later receives.
            imageProtocol.cancel(imageRequest);
        } else {
            result.notImplemented();
        }
    }

    private void replyError(MethodChannel.Result result, String errMsg) {
        Map resultMap = new HashMap();
        // Failures arrive as a success payload such as {code: -1, errMsg: "name is empty"}.
        resultMap.put("code", -1);
        resultMap.put("errMsg", errMsg);
        result.success(resultMap);
    }
}
