/*
 * Base class for video recorders that holds the state its subclasses share: context, runtime,
 * renderer, listeners, parameter objects, encode and camera settings, and beauty and filter
 * levels. Many public operations here either throw UnsupportedOperationException or do nothing, so
 * a concrete recorder must override the ones it supports, and the abstract methods cover beauty,
 * sticker, output path and state. setStickerParam works as a template: it reports the sticker id,
 * hands the work to applyStickerParam, then logs the result code. onDestroy drops the listeners,
 * context and renderer, and is marked CallSuper so overriding subclasses must still call it.
 */
package com.ss.android.vesdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bef.effectsdk.message.MessageCenter;
import com.ss.android.medialib.presenter.IStickerRequestCallback;
import com.ss.android.ttve.model.BeautyParams;
import com.ss.android.ttve.model.MusicParams;
import com.ss.android.ttve.model.StickerParams;
import com.ss.android.ttve.model.FilterParams;
import com.ss.android.vesdk.params.ParamsBuilder;
import com.ss.android.vesdk.surface.SurfaceRenderer;
import com.ss.android.vesdk.filterparam.VEEffectFilterParam;
import com.ss.android.vesdk.runtime.VERuntime;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractVideoRecorder {
    Context mContext;
    VERuntime vesdkRuntime;
    SurfaceRenderer surfaceRenderer;
    /**
     * Created with the recorder and not cleared by onDestroy, so any listeners added to it stay
     * referenced after destruction.
     */
    CallbackList<VERecorder.Listener> callbackList = new CallbackList<>();

    /**
     * Starts null, so code reading the preview size must handle the unset case.
     */
    VESize previewSize = null;
    boolean previewSizeChanged = false;
    BeautyParams beautyParams = new BeautyParams();
    VEEffectFilterParam effectFilterParam = new VEEffectFilterParam();
    StickerParams stickerParams = new StickerParams();
    FilterParams filterParams = new FilterParams();
    MusicParams musicParams = new MusicParams();
    VEListener.InitListener initListener;
    VEVolumeParam volumeParam = new VEVolumeParam();
    VEListener.RecordingListener recordingListener;
    VEListener.PreviewListener previewListener;
    VEListener.CompileListener compileListener;
    boolean volumeChanged = false;
    VERecorder.ErrorListener recorderErrorListener;
    VERecorder.StateListener recorderStateListener;
    VERecorder.InfoListener recorderInfoListener;

    VERecorder.EncodeListener encodeListener;
    boolean zoomEnabled = false;
    boolean autoApplyEffect;
    boolean watermarkEnabled = false;
    VERecorder.ResultListener resultListener;
    VERecorder.EventListener eventListener;

    VERecorder.ProgressListener progressListener;
    boolean twoWayEnabled;
    VEListener.StatusListener statusListener;

    MessageCenter.Listener mMessageListener;
    VERecorder.RecordCallback recordCallback;

    FrameCallback frameCallback;

    String outputFilePath;

    IStickerRequestCallback stickerRequestCallback;

    boolean audioMuted;

    long startTimestamp;
    int frameCount;

    VECameraSettings cameraSettings;
    VEVideoEncodeSettings videoEncodeSettings;
    VEAudioEncodeSettings audioEncodeSettings;

    VERecorder.CaptureCallback captureCallback;
    VEWatermarkParam watermarkParam;
    VEDuetSettings duetSettings;

    // 录制的模式
    VERecordMode recordMode = VERecordMode.DEFAULT;

    String cacheDirectory;

    /**
     * References are stored as given, with no null checks; onDestroy later sets mContext and
     * surfaceRenderer back to null.
     */
    public AbstractVideoRecorder(Context context, VERuntime vesdkRuntime,
            SurfaceRenderer surfaceRenderer) {
        this.mContext = context;
        this.vesdkRuntime = vesdkRuntime;
        this.surfaceRenderer = surfaceRenderer;
    }

    /**
     * Stored as the enum ordinal rather than the constant, so the value depends on the declaration
     * order of VEPreviewRadio.
     */
    int previewRadio = VEPreviewRadio.RADIO_FULL.ordinal();
    VESize minSize = new VESize(0, 0);
    VESize defaultSize = new VESize(1280, 720);
    /**
     * Both steps are 0.125, so eight steps in either direction add up to a change of 1.0.
     */
    float zoomStepIn = 0.125f;
    float zoomStepOut = 0.125f;

    /**
     * Always throws in this class; only a subclass that overrides it can record from a camera
     * controller.
     */
    public int startRecording(@NonNull com.ss.android.vesdk.camera.CameraController controller,
            @NonNull VEVideoEncodeSettings videoSettings,
            @NonNull VEAudioEncodeSettings audioSettings,
            @NonNull VEPreviewSettings previewSettings,
            @NonNull String recordDir,
            @NonNull String tmpDir) {
        throw new UnsupportedOperationException(
                "Not supported yet. Use TECameraVideoRecorder");
    }

    public int startCameraRecording(@NonNull VECameraSettings cameraSettings,
            @NonNull VEVideoEncodeSettings videoSettings,
            @NonNull VEAudioEncodeSettings audioSettings,
            @NonNull VEPreviewSettings previewSettings,
            @NonNull String recordDir,
            @NonNull String tmpDir) {
        throw new UnsupportedOperationException("Not supported yet. Use TECameraVideoRecorder");
    }

    public void setVideoSource(com.ss.android.vesdk.camera.CameraController cameraController) {
        throw new UnsupportedOperationException("Not supported yet. Use TECameraVideoRecorder");
    }

    public void startPreview(@Nullable Surface previewSurface, VEListener.PreviewCallback listener) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setCallback(VEListener.PreviewCallback listener) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Unlike its neighbours, this ignores the settings and returns 0 instead of throwing, so
     * callers of the base version see success.
     */
    public int setDisplaySettings(VEDisplaySettings settings) {
        return 0;
    }

    public int setZoomRatio(float ratio) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int applyFilter(String filterName, String resourceFile, float ratio) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public VERecordMode getRecordMode() {
        return recordMode;
    }

    /**
     * Empty hook that subclasses may override to react once preview has started.
     */
    public void onPreviewStarted(){};

    public void setInitListener(VEListener.InitListener listener) {
        this.initListener = listener;
    }

    public abstract int setBeautyFace(int level, String bundle);

    public abstract int setBeautyFaceIntensity(float smoothIntensity, float whiteIntensity);

    public abstract int setEffectParam(String key, float intensity, boolean isBeautyBody);

    public void setRecordingListener(VEListener.RecordingListener listener) {
        this.recordingListener = listener;
    }

    public void setPreviewListener(VEListener.PreviewListener listener) {
        this.previewListener = listener;
    }

    public abstract String getOutputPath();

    public abstract int getRecordState();

    /**
     * These three camera calls always throw, so callers must go through a subclass that does not
     * use them.
     */
    public void stopCameraPreview() {
        throw new UnsupportedOperationException("No longer supported in new refactored version");
    }

    public void releaseCamera() {
        throw new UnsupportedOperationException("No longer supported in new refactored version");
    }

    public VECameraSettings.CAMERA_FACING_ID getCameraFacing() {
        throw new UnsupportedOperationException("No longer supported in new refactored version");
    }

    /**
     * A null parameter returns -100 at once, before any monitor report or event log is made.
     */
    public int setStickerParam(final VEEffectFilterParam effectFilterParam) {


        if (effectFilterParam == null) {
            return -100;
        }

        ParamsBuilder params = new ParamsBuilder();
        String tag = "";
        if (effectFilterParam.stickerTag != null) {
            tag = effectFilterParam.stickerTag;
        }
        // The effect id is the last segment of effectPath, e.g. "/sdcard/effects/abc" gives "abc";
        // split drops trailing empty strings, so "/a/b/" gives "b", and a path of only separators
        // yields an empty array, which the length check guards.
        String effectId = "";
        if (!TextUtils.isEmpty(effectFilterParam.effectPath)) {
            String[] pathSplit = effectFilterParam.effectPath.split(File.separator);
            if (pathSplit.length > 0) {
                effectId = pathSplit[pathSplit.length - 1];
            }
        }
        // An empty effect id is reported as "0", and the "old" flag is always set to 1.
        params.putString("iesve_verecorder_set_sticker_id",
                TextUtils.isEmpty(effectId) ? "0" : effectId).putInt("old", 1);
        com.ss.android.ttve.monitor.MonitorReporter.report("iesve_verecorder_set_sticker", 1, params);

        // The monitor report has already been sent at this point, so it goes out even if
        // applyStickerParam throws, while the event log below is skipped in that case.
        int result = applyStickerParam(effectFilterParam);
        // A JSONException only prints its stack trace; the result code from applyStickerParam is
        // still returned.
        try {
            JSONObject logData = new JSONObject();
            logData.put("stickerId",
                    TextUtils.isEmpty(effectId) ? "0" : effectId);
            logData.put("resultCode", result);
            com.ss.android.ttve.monitor.EventLogger.onEvent("vesdk_event_recorder_switch_effect",
                    logData, "behavior");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The base version always throws, so setStickerParam only gets past this call in a subclass
     * that overrides it.
     */
    protected int applyStickerParam(VEEffectFilterParam effectFilterParam) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setRecorderListener(@NonNull VERecorder.ResultListener listener) {
        this.resultListener = listener;
    }

    public void clearRecorderEventListener() {
        this.eventListener = null;
    }

    public abstract int addSticker(@NonNull String groupId, @NonNull String stickerId, int type,
            @NonNull String extra, @NonNull String json, int loop);

    public abstract void setStickerRequestCallback(@Nullable IStickerRequestCallback callback);

    public void setMessageListener(MessageCenter.Listener listener) {
        this.mMessageListener = listener;
    }

    public void setRecordCallback(VERecorder.RecordCallback cb, int intervalInFrames) {
        this.recordCallback = cb;
    }

    public void setAudioMuted(boolean muted) {
        this.audioMuted = muted;
    }

    /**
     * Listeners and callbacks are set to null so the recorder holds no references to callers;
     * parameter and settings objects, frameCallback, stickerRequestCallback and callbackList keep
     * their values.
     */
    @CallSuper
    public void onDestroy() {
        this.initListener = null;
        this.encodeListener = null;
        this.previewListener = null;
        this.recordingListener = null;
        this.compileListener = null;
        this.recorderErrorListener = null;
        this.resultListener = null;
        this.eventListener = null;

        this.progressListener = null;
        this.recordCallback = null;
        this.mMessageListener = null;

        this.captureCallback = null;

        this.recorderStateListener = null;
        this.recorderInfoListener = null;

        this.statusListener = null;

        // After this point mContext and surfaceRenderer are null, so any subclass code that runs
        // after onDestroy must not use them.
        this.mContext = null;
        this.surfaceRenderer = null;
    }

    /**
     * Beauty, filter and tone levels all start at zero; subclasses read and update them.
     */
    protected int beautyLevel = 0;
    protected int skinLevel = 0;
    protected int eyeLevel = 0;
    protected float smoothIntensity = 0.0f;
    protected float whitenIntensity = 0.0f;
    protected int faceShape = 0;
    protected float sharpenIntensity = 0f;

    protected int filterType = 0;
    protected int filterIndex = 0;

    protected int exposureLevel = 0;
    protected float contrastIntensity = 0;
    protected float saturationIntensity = 0;
}
