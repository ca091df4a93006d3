/*
 * Answers the engine's media capture requests with a two-stage permission flow: first the
 * mini-app's own authorization, then the Android runtime permission. The outcome goes to the
 * Responder as true or false. onRequest picks the permission, and the three-argument
 * requestPermission chooses between the new and old dialog flows off the UI thread. Both flows
 * share the same callback shape and report an "mp_auth_alert_result" event, tagged "new" or "old".
 * The event is sent only when the permission had not been requested before this call.
 */
package com.tt.xs.miniapp.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.helium.MediaLoader;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.event.Event;
import com.tt.xs.miniapp.msg.ApiAuthorizeCtrl;
import com.tt.xs.miniapp.permission.BrandPermissionUtils;
import com.tt.xs.miniapp.permission.PermissionsManager;
import com.tt.xs.miniapp.permission.PermissionsResultAction;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.permission.IPermissionsRequestCallback;
import com.tt.xs.miniapphost.permission.IPermissionsResultAction;
import com.tt.xs.miniapphost.thread.ThreadPools;
import com.tt.xs.miniapphost.thread.sync.Function;
import com.tt.xs.miniapphost.thread.sync.Observable;
import com.tt.xs.miniapphost.thread.sync.Subscriber;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public class MediaLoaderImpl implements MediaLoader {
    private static final String TAG = "tma_MediaLoaderImpl";
    private final MiniAppContext mMiniAppContext;

    public MediaLoaderImpl(MiniAppContext miniAppContext) {
        this.mMiniAppContext = miniAppContext;
    }

    /**
     * Entry point for both dialog flows. The style decision runs on a long-IO pool because
     * useNewPermissionDialog may block, and the chosen flow then starts on the UI thread, where
     * the dialogs are shown.
     */
    private void requestPermission(final BrandPermissionUtils.BrandPermission brandPermission, final String systemPermission, @NonNull final MediaLoader.Responder responder) {
        // Read once, before any dialog appears, so it reflects the state prior to this request.
        // Every analytics branch below depends on this captured value, not on what the dialog
        // changes.
        final boolean hasRequestPermission = this.mMiniAppContext.getBrandPermissionUtils().hasRequestPermission(brandPermission.getPermissionType());

        // Decide on a background thread which permission dialog style to use, then request on the UI thread.
        Observable.create(new Function<Boolean>() {
            public Boolean fun() {
                return ApiAuthorizeCtrl.useNewPermissionDialog();
            }
        }).schudleOn(ThreadPools.longIO()).observeOn(ThreadPools.ui()).subscribe(new Subscriber.ResultableSubscriber<Boolean>() {
            public void onSuccess(@Nullable Boolean useNewDialog) {
                if (useNewDialog.booleanValue()) {
                    MediaLoaderImpl.this.requestPermissionNew(brandPermission, systemPermission, responder, hasRequestPermission);
                } else {
                    MediaLoaderImpl.this.requestPermission(brandPermission, systemPermission, responder, hasRequestPermission);
                }
            }

            // If deciding the style fails, the request still proceeds with the old dialog, so the
            // responder is not left unanswered.
            public void onError(@NonNull Throwable e) {
                MediaLoaderImpl.this.requestPermission(brandPermission, systemPermission, responder, hasRequestPermission);
                AppBrandLogger.e(MediaLoaderImpl.TAG, e);
            }
        });
    }

    /**
     * New-style flow. The single brand permission is wrapped in a set because this API takes
     * several permissions at once. The null argument and empty map are passed through unchanged.
     */
    private void requestPermissionNew(final BrandPermissionUtils.BrandPermission brandPermission, final String systemPermission, final MediaLoader.Responder responder, final boolean hasRequestPermission) {
        Set<BrandPermissionUtils.BrandPermission> permissionSet = new HashSet<>();
        permissionSet.add(brandPermission);
        this.mMiniAppContext.getBrandPermissionUtils().requestPermissions(this.mMiniAppContext.getCurrentActivity(), null, permissionSet, new LinkedHashMap<>(), new IPermissionsRequestCallback() {
            public void onGranted(LinkedHashMap<Integer, String> linkedHashMap) {
                Set<String> set = new HashSet<>();
                set.add(systemPermission);
                // The mini-app grant alone is not enough. Recording or camera access also needs
                // the Android runtime permission, which is requested here only if it is not
                // already held.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(MediaLoaderImpl.this.mMiniAppContext.getCurrentActivity(), set, new PermissionsResultAction() {
                    public void onGranted() {
                        // The event is sent only when hasRequestPermission was false at the time
                        // of the request, so repeat requests for an already-prompted permission
                        // produce no analytics.
                        if (!hasRequestPermission) {
                            Event.builder("mp_auth_alert_result", MediaLoaderImpl.this.mMiniAppContext.getAppInfo()).kv("alert_type", "new").kv("auth_type", BrandPermissionUtils.appbrandpermissionTypeToEventParamVal(brandPermission.getPermissionType())).kv("result", "success").flush();
                        }
                        // An exception thrown by the responder is logged instead of propagating
                        // out of the permission callback. The denial paths call the responder
                        // without this guard.
                        try {
                            responder.onResponse(true);
                        } catch (Exception e) {
                            AppBrandLogger.e(MediaLoaderImpl.TAG, "initMediaRequestCallback(" + brandPermission.getName() + "):" + e);
                        }
                    }

                    // "system_reject" marks a refusal of the Android runtime permission, after the
                    // mini-app dialog was accepted.
                    public void onDenied(String permission) {
                        if (!hasRequestPermission) {
                            Event.builder("mp_auth_alert_result", MediaLoaderImpl.this.mMiniAppContext.getAppInfo()).kv("alert_type", "new").kv("auth_type", BrandPermissionUtils.appbrandpermissionTypeToEventParamVal(brandPermission.getPermissionType())).kv("result", "fail").kv("fail_type", "system_reject").flush();
                        }
                        responder.onResponse(false);
                    }
                });
            }

            // "mp_reject" marks a refusal at the mini-app's own dialog; in that case the runtime
            // permission is never asked for.
            public void onDenied(LinkedHashMap<Integer, String> linkedHashMap) {
                if (!hasRequestPermission) {
                    Event.builder("mp_auth_alert_result", MediaLoaderImpl.this.mMiniAppContext.getAppInfo()).kv("alert_type", "new").kv("auth_type", BrandPermissionUtils.appbrandpermissionTypeToEventParamVal(brandPermission.getPermissionType())).kv("result", "fail").kv("fail_type", "mp_reject").flush();
                }
                responder.onResponse(false);
            }
        }, null);
    }

    /**
     * Old-style flow. It follows the same two stages and event rules as requestPermissionNew but
     * uses the single-permission API and tags events "old".
     */
    private void requestPermission(final BrandPermissionUtils.BrandPermission brandPermission, final String systemPermission, @NonNull final MediaLoader.Responder responder, final boolean hasRequestPermission) {
        this.mMiniAppContext.getBrandPermissionUtils().requestPermission(this.mMiniAppContext.getCurrentActivity(), null, brandPermission, new IPermissionsResultAction() {
            public void onGranted() {
                Set<String> set = new HashSet<>();
                set.add(systemPermission);
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(MediaLoaderImpl.this.mMiniAppContext.getCurrentActivity(), set, new PermissionsResultAction() {
                    public void onGranted() {
                        if (!hasRequestPermission) {
                            Event.builder("mp_auth_alert_result", MediaLoaderImpl.this.mMiniAppContext.getAppInfo()).kv("alert_type", "old").kv("auth_type", BrandPermissionUtils.appbrandpermissionTypeToEventParamVal(brandPermission.getPermissionType())).kv("result", "success").flush();
                        }
                        try {
                            responder.onResponse(true);
                        } catch (Exception e) {
                            AppBrandLogger.e(MediaLoaderImpl.TAG, "initMediaRequestCallback(" + brandPermission.getName() + "):" + e);
                        }
                    }

                    public void onDenied(String permission) {
                        if (!hasRequestPermission) {
                            Event.builder("mp_auth_alert_result", MediaLoaderImpl.this.mMiniAppContext.getAppInfo()).kv("alert_type", "old").kv("auth_type", BrandPermissionUtils.appbrandpermissionTypeToEventParamVal(brandPermission.getPermissionType())).kv("result", "fail").kv("fail_type", "system_reject").flush();
                        }
                        responder.onResponse(false);
                    }
                });
            }

            public void onDenied(String permission) {
                if (!hasRequestPermission) {
                    Event.builder("mp_auth_alert_result", MediaLoaderImpl.this.mMiniAppContext.getAppInfo()).kv("alert_type", "old").kv("auth_type", BrandPermissionUtils.appbrandpermissionTypeToEventParamVal(brandPermission.getPermissionType())).kv("result", "fail").kv("fail_type", "mp_reject").flush();
                }
                responder.onResponse(false);
            }
        });
    }

    /**
     * Audio takes precedence. If both audio and video are true, only RECORD_AUDIO is requested. If
     * neither is set, no permission is requested and the responder is never called.
     */
    public void onRequest(boolean audio, boolean video, MediaLoader.FacingMode facingMode, MediaLoader.Responder responder) {
        if (audio) {
            requestPermission(BrandPermissionUtils.BrandPermission.RECORD_AUDIO, "android.permission.RECORD_AUDIO", responder);
        } else if (video) {
            requestPermission(BrandPermissionUtils.BrandPermission.CAMERA, "android.permission.CAMERA", responder);
        }
    }
}
