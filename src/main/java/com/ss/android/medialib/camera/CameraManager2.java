/*
 * Process-wide singleton that sets up one camera device, opens it, reads its preview sizes and
 * closes it, and connects it to a GL frame presenter. initCamera picks a Camera1Device or
 * Camera2Device from the requested type and the API level. openCamera opens that device and, on
 * success, builds a texture- or buffer-based provider, which the presenter's GL callbacks then
 * start, draw and destroy. Public entry points are synchronized on the instance, and calls into
 * the device also hold mStateLock, which the open-failure path takes too when it swaps in a
 * Camera1Device. The expected order is initCamera, then openCamera and start, with attach
 * supplying the presenter before GL creation; close and detach undo this.
 */
package com.ss.android.medialib.camera;

import android.content.Context;
import android.os.Build;
import android.util.Pair;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ss.android.medialib.gl.DanceTrackReporter;
import com.ss.android.medialib.presenter.FrameDrawer;
import com.ss.android.medialib.presenter.SizeListener;
import com.ss.android.medialib.presenter.StateListener;
import com.ss.android.ttve.monitor.MonitorReporter;
import com.ss.android.vesdk.LogUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraManager2 {
    private static final String TAG = "IESCameraManager";

    CameraOpenListener openListener;
    public static boolean enabled = true;

    private FrameDrawer presenter;
    private IESCameraInterface cameraInterface;
    private IESCameraInterface.CameraCallback cameraCallback;
    private CameraOpenListener clientListener;

    /**
     * Static, so it is filled by the first start() in the process and kept even after initCamera
     * switches devices.
     */
    public static LinkedList<Pair<Integer, Integer>> supportedPreviewSizes;
    private CameraSettings config;
    private int lastError = -1;
    private boolean isInited;
    private volatile boolean released = false;
    private boolean opened = false;
    private int openFailCount = 0;

    private com.ss.android.medialib.camera.provider.CameraProvider cameraProvider;

    private int frameCount = 0;
    private long lastFpsTime = 0;
    private long fpsStartTime = 0;
    private static volatile CameraManager2 instance;

    private final Object mStateLock = new Object();

    private long reserved = 0;

    private int[] previewSize;
    private int mRotation;
    private boolean paused = false;

    /**
     * When true, the next GL draw callback clears it with getAndSet and reapplies the display
     * rotation once per request.
     */
    private AtomicBoolean needsRestart = new AtomicBoolean(false);
    private StateListener cameraSizeListener;

    private RenderListener renderListener;
    private FpsListener fpsListener;
    private SizeListener previewSizeListener;

    private CameraManager2() {
        // Two entries, width then height; until start() fills it, both getters return 0.
        previewSize = new int[2];
    }

    /**
     * 获取单例对象
     */
    public static CameraManager2 getInstance() {
        if (instance == null) {
            synchronized (CameraManager2.class) {
                if (instance == null) {
                    instance = new CameraManager2();
                }
            }
        }
        return instance;
    }

    public int getPreviewWidth() {
        return previewSize[0];
    }

    public int getPreviewHeight() {
        return previewSize[1];
    }

    /**
     * 初始化相机
     */
    public synchronized void initCamera(CameraSettings cfg) {
        // Re-initialising releases the previous device before a new one is created.
        if (cameraInterface != null) {
            cameraInterface.release();
        }

        // 模式4仅在camera1 api下可用
        if (cfg.providerMode == 4 && cfg.mType != 1) {
            cfg.providerMode = 1;
        }

        this.config = cfg;
        // Device choice by requested type: 3 needs API 23+, 4 needs API 28+ (above O_MR1), and 2
        // needs API 24+. Any other type, or too low an API level, gives Camera1Device with mType
        // rewritten to 1; for example mType 2 on API 23 gives Camera1Device and mType 1.
        if (cfg.mType == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cameraInterface = new Camera2Device();
            cfg.mType = 3;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 && cfg.mType == 4) {
            cameraInterface = new Camera2Device();
        } else if (cfg.mType == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraInterface = new Camera2Device();
            cfg.mType = 2;
        } else {
            // Camera1 api
            cameraInterface = new Camera1Device();
            cfg.mType = 1;
        }

        // Device calls hold mStateLock so they do not interleave with the Camera1 fallback inside
        // the open-failure callback, which also holds it.
        synchronized (mStateLock) {
            cameraInterface.init(cfg);
        }
        isInited = true;
    }

    /**
     * Runs from the open-success callback, so it uses the device that actually opened, including a
     * fallback Camera1Device. providerMode 1 gives a texture provider and any other mode a buffer
     * provider. The presenter may still be null here, in which case attach() supplies it later.
     */
    private void createCameraProvider() {
        if (config.providerMode == 1) {
            cameraProvider = new com.ss.android.medialib.camera.provider.TextureCameraProvider(cameraInterface);
        } else {
            cameraProvider = new com.ss.android.medialib.camera.provider.BufferCameraProvider(cameraInterface);
        }
        cameraProvider.setPresenter(presenter);
    }

    /**
     * 相机是否初始化
     */
    public boolean isInit() {
        return isInited;
    }

    /**
     * 关闭相机
     */
    public synchronized void close() {
        synchronized (mStateLock) {
            if (cameraInterface != null) {
                cameraInterface.close();
            }
        }
        // With clientListener cleared, a success arriving after close is only logged and a failure
        // is dropped, unless the Camera1 fallback applies.
        opened = false;
        openFailCount = 0;
        clientListener = null;
    }

    /**
     * 开始相机
     */
    public synchronized void start(@NonNull Context ctx) {
        LogUtil.d(TAG, "start: ");
        // Requires a prior initCamera, because config and cameraInterface are used here without
        // null checks.
        MonitorReporter.reportNumber(0, "te_record_camera_type", config.mType);

        updateDisplayRotation(ctx);

        synchronized (mStateLock) {
            previewSize = cameraInterface.getPreviewSize();
        }

        // Queried only while the static list is null, that is, on the first start in the process.
        if (supportedPreviewSizes == null) {
            List<int[]> size = cameraInterface.getSupportedPreviewSizes();
            supportedPreviewSizes = new LinkedList<>();
            for (int[] t : size) {
                supportedPreviewSizes.add(new Pair<>(t[0], t[1]));
            }
        }

        if (previewSizeListener != null) {
            previewSizeListener.onSizeChanged(previewSize[0], previewSize[1]);
        } else {
            LogUtil.e(TAG, "mCameraPreviewSizeInterface is null!");
        }
        // Reported as width*height, for example 1280*720.
        MonitorReporter.reportString(0, "te_preview_camera_resolution",
                previewSize[0] + "*" + previewSize[1]);
    }

    public synchronized void setZoom(float zoom) {
        synchronized (mStateLock) {
            cameraInterface.setZoom(zoom);
        }
    }

    public synchronized boolean openCamera(int facing, CameraOpenListener listener) {
        LogUtil.i(TAG, "open: thread id = " + Thread.currentThread().getId());
        com.ss.android.medialib.log.LogCounters.frameCounter = System.currentTimeMillis();

        MonitorReporter.reportNumber(0, "te_record_camera_direction", facing);

        // 设置Camera配置的回调函数
        clientListener = listener;

        // Kept in a field because the fallback path reopens with this same object, so a later
        // success still builds the provider and reaches the client.
        openListener = new CameraOpenListener() {
            @Override
            public void onOpenSuccess(final int cameraId) {
                LogUtil.i(TAG, "Open camera " + cameraId + " succeed, thread id = " + Thread.currentThread().getId());

                createCameraProvider();

                if (clientListener != null) {
                    clientListener.onOpenSuccess(cameraId);
                } else {
                    LogUtil.e(TAG, "mClientListener is null!");
                }
            }

            @Override
            public void onOpenFail(int cameraId, int ret, String errorMsg) {
                LogUtil.e(TAG, "Open camera " + cameraId + " failed, errorCodec = " + ret + ", info: " + errorMsg);

                // Only a failure reported for id 2 with fallbackToCamera1 set triggers the switch.
                // The new Camera1Device is initialised with the same config after mType becomes 1,
                // and the retry's result comes back through this same listener.
                if (cameraId == 2 && config.fallbackToCamera1) {
                    // 打开相机失败，尝试使用Camera1API打开
                    LogUtil.w(TAG, "Switch to camera1 api!");
                    synchronized (mStateLock) {
                        if (cameraInterface != null) {
                            cameraInterface.close();
                        }

                        config.mType = 1;
                        cameraInterface = new Camera1Device();
                        cameraInterface.init(config);
                        cameraInterface.setCameraCallback(cameraCallback);
                        cameraInterface.open(facing, openListener);
                    }
                } else {
                    if (clientListener != null) {
                        clientListener.onOpenFail(cameraId, ret, errorMsg);
                    }
                }
            }
        };

        synchronized (mStateLock) {
            return cameraInterface.open(facing, openListener);
        }
    }

    public boolean openCamera(CameraOpenListener listener) {
        return openCamera(0, listener);
    }

    /**
     * Called by the presenter on its GL thread; these callbacks are not synchronized on the
     * instance and read presenter, cameraProvider and config directly.
     */
    private DanceTrackReporter.GLCallback glCallback = new DanceTrackReporter.GLCallback() {
        @Override
        public void onOpenGLCreate() {
            LogUtil.d(TAG, "onOpenGLCreate...");

            // The provider exists only after a successful open, and the presenter only after
            // attach; if either is missing, no preview starts on this GL context.
            if (presenter == null || cameraProvider == null) {
                LogUtil.e(TAG, "presenter or camera provider is null!");
                return;
            }

            cameraProvider.onOpenGLCreate();
            cameraProvider.setOnFrameRenderListener(new com.ss.android.medialib.camera.provider.CameraProvider.OnFrameRenderListener() {
                @Override
                public void onFrameRendered() {
                    if (renderListener != null) {
                        renderListener.onFrameRendered();
                    }

                    frameCount++;
                    // FPS is measured over windows of 30 rendered frames as 30000 divided by the
                    // elapsed milliseconds; 30 frames in 1000 ms give 30.0, and in 1500 ms they
                    // give 20.0.
                    if (frameCount == 30) {
                        lastFpsTime = System.currentTimeMillis();
                        float fps = 30000.0f / (lastFpsTime - fpsStartTime);
                        LogUtil.d(TAG, "Render FPS = " + fps);
                        fpsStartTime = lastFpsTime;
                        frameCount = 0;

                        if (fpsListener != null) {
                            fpsListener.onFpsUpdate(fps);
                        }
                    }
                }
            });

            cameraProvider.startPreview();

            // Counters are reset after startPreview so the first window is timed from the start of
            // preview.
            frameCount = 0;
            lastFpsTime = fpsStartTime = System.currentTimeMillis();
        }

        @Override
        public void onOpenGLDestroy() {
            LogUtil.d(TAG, "onOpenGLDestroy...");
            if (cameraProvider != null) {
                cameraProvider.onOpenGLDestroy();
            }
        }

        @Override
        public int onOpenGLDrawFrame() {
            if (needsRestart.getAndSet(false)) {
                // 需要更新屏幕旋转角度
                if (config.mContext != null) {
                    updateDisplayRotation(config.mContext);
                }
            }

            // Return codes: a negative value from the provider is passed through first, then -3
            // when the device asks to skip this frame, then -4 while paused; otherwise 0.
            int ret = 0;
            if (cameraProvider != null) {
                ret = cameraProvider.onOpenGLDrawFrame();
            }

            if (ret < 0) {
                return ret;
            }

            if (cameraInterface != null && cameraInterface.shouldSkipFrame()) {
                return -3;
            }

            if (paused) {
                return -4;
            }

            return 0;
        }
    };

    public synchronized void attach(@NonNull FrameDrawer presenter) {
        this.presenter = presenter;
        // The GL callback is installed on every attach. If no provider exists yet,
        // createCameraProvider hands it this presenter once the camera opens.
        this.presenter.setOnOpenGLCallback(glCallback);
        if (cameraProvider != null) {
            cameraProvider.setPresenter(this.presenter);
        } else {
            LogUtil.e(TAG, "attach::CameraProvider is null!");
        }
    }

    public synchronized void detach() {
        // The camera is asked to close before the provider loses its presenter.
        close();
        if (cameraProvider != null) {
            cameraProvider.setPresenter(null);
        }
        presenter = null;
    }

    /**
     * 根据屏幕旋转方向更新相机角度
     */
    private synchronized void updateDisplayRotation(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        int degrees = 0;
        // Any rotation value other than the four Surface constants leaves degrees at 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        synchronized (mStateLock) {
            // The angle returned by the device, not the display degrees, is stored and passed to
            // the size listener.
            mRotation = cameraInterface.setOrientationDegrees(degrees);
        }

        if (cameraSizeListener != null) {
            LogUtil.i(TAG, "Camera deflection angle: " + mRotation);
            cameraSizeListener.onStateChanged(mRotation);
        }
    }

    public int getRotation() {
        return mRotation;
    }

    public int getCameraFacing() {
        // Read once into a local so the null check and the call see the same device, even if the
        // field is replaced meanwhile, for example by the Camera1 fallback.
        IESCameraInterface cameraInterface = this.cameraInterface;
        if (cameraInterface == null) {
            return -1;
        }

        return cameraInterface.getCameraFacing();
    }

    public CameraSettings getConfig() {
        return config;
    }

    public interface RenderListener {
        void onFrameRendered();
    }

    public interface FpsListener {
        void onFpsUpdate(float fps);
    }
}
