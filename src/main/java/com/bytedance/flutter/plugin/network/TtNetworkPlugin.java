/*
 * Bridges the Flutter method channel "tt_network" to a NetworkProtocol looked up from the
 * ProtocolProvider under the key "protocol_network". Each incoming call first resolves that
 * protocol. If none is present, it registers a default factory loaded by reflection, at most once.
 * It then checks the call's arguments, packs them into a NetworkParam and hands that to the
 * matching protocol method. Results flow back through an ExecutionResult callback that forwards
 * the map to the channel's Result, while argument errors are answered as a successful map with
 * code -1 rather than as a channel error.
 */
package com.bytedance.flutter.plugin.network;

import android.content.Context;
import android.text.TextUtils;

import com.valneren.flutter.commonprotocol.ExecutionResult;
import com.valneren.flutter.em.ProtocolFactory;
import com.valneren.flutter.em.ProtocolProvider;
import com.valneren.flutter.networkprotocol.NetworkParam;
import com.valneren.flutter.networkprotocol.NetworkProtocol;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TtNetworkPlugin implements MethodChannel.MethodCallHandler {
    /**
     * Holds the application context rather than the caller's, so a handler that lives as long as
     * the channel does not keep an Activity; it is also what the default factory's constructor
     * receives.
     */
    private Context mApplicationContext;
    /**
     * Set once the fallback registration has been tried, whether it worked or not, so the
     * reflection runs at most once per plugin instance; volatile plus the lock on this stop
     * concurrent calls from repeating it.
     */
    private volatile boolean initAttempted = false;

    /**
     * Plugin registration.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        // The channel name must match the one the Dart side opens, or its calls never reach this
        // handler.
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "tt_network");
        channel.setMethodCallHandler(new TtNetworkPlugin(registrar.context()));
    }

    public TtNetworkPlugin(Context context) {
        mApplicationContext = context.getApplicationContext();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Looked up on every call, so a protocol registered by the host app after the plugin
        // starts is picked up.
        NetworkProtocol network = (NetworkProtocol) ProtocolProvider.getInstance().getProtocol("protocol_network");


        //如果初始化方式不正确，自动使用默认实现
        if (network == null) {
            synchronized (this) {
                if (!initAttempted) {
                    initAttempted = true;
                    try {
                        // Loaded by name rather than referenced directly, so this class compiles
                        // without it; when the class or its Context constructor is absent, the
                        // exception is caught below and network stays null.
                        Class<?> defaultProtocolFactoryClass = Class.forName("com.valneren.flutter.defaultnetwork.DefaultNetworkFactory");
                        Constructor<?> constructor = defaultProtocolFactoryClass.getConstructor(new Class<?>[]{Context.class});
                        ProtocolFactory defaultNetworkProtocolFactory = (ProtocolFactory) constructor.newInstance(mApplicationContext);
                        ProtocolProvider.getInstance().registerProtocolFactory("protocol_network", defaultNetworkProtocolFactory);

                        // Read again after registering so this call can use the protocol the new
                        // factory produces.
                        network = (NetworkProtocol) ProtocolProvider.getInstance().getProtocol("protocol_network");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Reached when no protocol was registered and the fallback failed or had already been
        // tried, so the Dart side gets a not-implemented response.
        if (network == null) {
            result.notImplemented();
            return;
        }

        if (call.method.equals("send")) {
            final String method = (String) call.argument("method");
            final String url = (String) call.argument("url");
            // Both method and url are required; a null or empty string for either is rejected
            // before any request is built.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(method)) {
                sendError(result, "url or text can not be empty");
                return;
            }
            final Map<String, Object> headers = (Map<String, Object>) call.argument("headers");
            final byte[] body = (byte[]) call.argument("body");
            NetworkParam param = NetworkParam.newNetworkParam()
                    .method(method)
                    .url(url)
                    .body(body)
                    .header(headers)
                    .result(new ExecutionResult() {
                        @Override
                        public void onResult(Map jsonMap) {
                            // In this branch the channel call is completed only here, so the Dart
                            // future stays pending until the protocol invokes onResult.
                            result.success(jsonMap);
                        }
                    }).build();
            network.send(param);
        } else if (call.method.equals("downloadFile")) {
            final String url = (String) call.argument("url");
            final String fileName = (String) call.argument("fileName");
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
                sendError(result, "url or fileName can not be empty");
                return;
            }
            final Map<String, Object> headers = (Map<String, Object>) call.argument("headers");
            final String path = (String) call.argument("path");

            NetworkParam param = NetworkParam.newNetworkParam()
                    .result(new ExecutionResult() {
                        @Override
                        public void onResult(Map jsonMap) {
                            result.success(jsonMap);
                        }
                    })
                    .path(path)
                    .header(headers)
                    .fileName(fileName)
                    .url(url)
                    .build();
            network.downloadFile(param);
        } else if (call.method.equals("getFilePath")) {
            final String path = (String) call.argument("path");
            final String fileName = (String) call.argument("fileName");
            if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(path)) {
                sendError(result, "fileName or path can not be empty");
                return;
            }
            NetworkParam param = NetworkParam.newNetworkParam()
                    .fileName(fileName)
                    .path(path)
                    .result(new ExecutionResult() {
                        @Override
                        public void onResult(Map jsonMap) {
                            result.success(jsonMap);
                        }
                    }).build();
            network.getFilePath(param);
        } else if (call.method.equals("postMultiPart")) {
            final String url = (String) call.argument("url");
            if (TextUtils.isEmpty(url)) {
                sendError(result, "url can not be empty");
                return;
            }
            final Map<String, Object> queryMap = (Map<String, Object>) call.argument("queryMap");
            final Map<String, Object> headers = (Map<String, Object>) call.argument("headers");
            // The value may be sent as a Dart int or double. Either is passed on as a Double.
            final Number timeoutValue = call.argument("timeout");
            // For example an int 30 becomes 30.0, while a missing argument stays null rather than
            // 0.
            final Double timeout = timeoutValue == null ? null : timeoutValue.doubleValue();

            // Each part list is passed on as the Dart side sent it, and any of them may be null.
            List<Map<String, Object>> stringParts = call.argument("stringParts");
            List<Map<String, Object>> byteParts = call.argument("binaryParts");
            List<Map<String, Object>> fileParts = call.argument("fileParts");

            NetworkParam param = NetworkParam.newNetworkParam()
                    .result(new ExecutionResult() {
                        @Override
                        public void onResult(Map jsonMap) {
                            result.success(jsonMap);
                        }
                    })
                    .url(url)
                    .timeout(timeout)
                    .header(headers)
                    .queryMap(queryMap)
                    .stringParts(stringParts)
                    .binaryParts(byteParts)
                    .fileParts(fileParts)
                    .build();
            network.postMultiPart(param);
        } else if (call.method.equals("getCommonParams")) {
            // Takes no arguments; the NetworkParam carries only the callback.
            network.getCommonParams(NetworkParam.newNetworkParam()
                    .result(new ExecutionResult() {
                        @Override
                        public void onResult(Map jsonMap) {
                            result.success(jsonMap);
                        }
                    }).build());
        } else {
            result.notImplemented();
        }
    }

    /**
     * Reports a failed argument check as a normal success carrying code -1 and errMsg, so Dart
     * callers must check code instead of catching a PlatformException.
     */
    private void sendError(MethodChannel.Result result, String errMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", -1);
        map.put("errMsg", errMsg);
        result.success(map);

    }

}
