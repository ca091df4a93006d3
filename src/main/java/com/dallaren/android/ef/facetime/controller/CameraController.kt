/*
 * Shows a live front-camera preview on the TextureView through Camera2. Nothing starts until the
 * view's surface becomes available. Then setUpCamera picks the camera and preview size, and
 * openCamera2 checks the CAMERA permission and asks the CameraManager to open the device. When
 * stateCallback reports it open, startPreview streams a repeating preview request into the
 * texture. The volatile released flag is shared by releaseCamera, the surface callbacks and
 * onOpened, so a camera that finishes opening after release is closed at once.
 */
package com.dallaren.android.ef.facetime.controller

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.view.TextureView
import androidx.core.app.ActivityCompat
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils as ThreadUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CameraController (
    private val activity: Activity,
    private val textureView: TextureView
){
    /**
     *  相机管理类
     */
    private val cameraManagerDelegate = lazy (CameraManagerProvider)
    /**
     *  相机管理类
     */
    private val cameraManager: CameraManager
        get() = cameraManagerDelegate.value

    /**
     *  相机设备
     */
    private var cameraDevice: CameraDevice? = null
    /**
     *  预览捕获会话
     */
    private var captureSession: CameraCaptureSession? = null
    /**
     *  相机回调所用的主线程handler
     */
    private var backgroundHandler: Handler? = null
    /**
     *  被选中的相机id，目前使用的是前置相机
     */
    private var cameraId: String? = null
    /**
     *  预览大小
     */
    private var previewSize: Size? = null
    /**
     *  相机是否已释放，释放后打开完成的相机会直接关闭
     */
    @Volatile
    private var released = false

    /**
     * The constructor only installs the surface listener; the camera is opened from
     * onSurfaceTextureAvailable, not here.
     */
    init {
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {

            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }

            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                LogDelegator.d(TAG, "onSurfaceTextureAvailable, surface=$surface, width=$width, height=$height")
                setUpCamera(width, height)
                // Cleared before opening so that onOpened keeps the device instead of closing it
                // at once.
                released = false
                openCamera2()
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                LogDelegator.d(TAG, "onSurfaceTextureDestroyed")
                // The listener is detached so no further surface callbacks reach this controller.
                // Returning true lets the TextureView release the SurfaceTexture itself.
                textureView.surfaceTextureListener = null
                releaseCamera()
                return true
            }

        }

    }

    /**
     * released is set first, so a device still opening is closed by onOpened. cameraDevice is read
     * only when the IO task runs, so a device that is open by then is closed there. Any exception
     * from scheduling the task is swallowed.
     */
    fun releaseCamera() {
        released = true
        try {
            ThreadUtils.runOnIo {
                cameraDevice?.close()
            }
        } catch (e: Exception) {

        }
    }

    /**
     *  设置相机，获取及点对应camera
     */
    private fun setUpCamera(width: Int, height: Int) {
        // Built on the main looper, so every camera and session callback below runs on the main
        // thread.
        backgroundHandler = Handler(Looper.getMainLooper())

        try {
            // Ids are tried in list order, and the first one whose LENS_FACING is front or not
            // reported is taken. If none matches, cameraId stays null and openCamera2 does
            // nothing.
            for (cameraId in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                // 这里使用前置摄像头，因为camera是 0，所以要把后置摄像头过滤掉
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing != null && facing != CameraCharacteristics.LENS_FACING_FRONT) {
                    continue
                }

                val map = characteristics.get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                // The longer view side is passed as the width and the shorter as the height, so a
                // 1080x1920 view is matched against 1920x1080.
                previewSize = map?.getOutputSizes(SurfaceTexture::class.java)
                                ?.let { chooseOptimalSize(it, max(width, height), min(width, height)) }
                this.cameraId = cameraId

                // If the stream map is missing, previewSize is null and the !! throws. The catch
                // below logs it, but cameraId is already set, so the camera still opens and
                // startPreview then returns early.
                LogDelegator.d(TAG, "setUpCamera, getOptimalSize width=${previewSize!!.width}, " +
                        "height=${previewSize!!.height}, cameraId=$cameraId")
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *   打开相机
     */
    @SuppressLint("MissingPermission")
    private fun openCamera2() {
        try {
            // The return inside this inline lambda leaves openCamera2 entirely, so without the
            // permission nothing is opened or requested.
            cameraId?.let { id ->
                // 检测权限
                val permissionResult = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    return
                }

                LogDelegator.d(TAG, "openCamera, cameraId=$cameraId")
                // The result arrives through stateCallback on backgroundHandler.
                cameraManager.openCamera(id, stateCallback, backgroundHandler)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("deprecation")
    private fun startPreview() {
        // Returns silently if the size, the opened device or the surface texture is not yet
        // available.
        val size = previewSize ?: return
        val camera = cameraDevice ?: return
        val texture = textureView.surfaceTexture ?: return

        // Sizing the texture buffer to the chosen preview size makes the camera deliver frames at
        // that resolution into the view.
        texture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(texture)
        try {
            val captureRequestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            captureRequestBuilder.addTarget(surface)

            val stateCallback = object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    try {
                        val captureRequest = captureRequestBuilder.build()
                        // The session is stored only once configured; the repeating request then
                        // keeps streaming frames into the surface until the session ends.
                        captureSession = session
                        // 添加捕获请求
                        captureSession?.setRepeatingRequest(captureRequest, null, backgroundHandler)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {

                }
            }
            //输出列表
            camera.createCaptureSession(listOf<Surface>(surface), stateCallback, backgroundHandler)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    /**
     *  寻找最合适的size
     */
    private fun chooseOptimalSize(sizes: Array<Size>, width: Int, height: Int): Size {
        // Only sizes strictly larger in both dimensions compete, so every candidate has a larger
        // area and gets the 1.0 penalty in computeAspectCost.
        val large = sizes.filter { it.width > width && it.height > height }

        // A 0x0 size marks that no candidate was found.
        var bEstimator = Size(0, 0)
        var bEstimatorScore = Float.MAX_VALUE

        for (size in large) {
            val currWidth = size.width
            val currHeight = size.height

            if (currWidth == width && currHeight == height) {
                return size
            }

            val estimatorScore = computeAspectCost(width.toFloat(), height.toFloat(),
                currWidth.toFloat(), currHeight.toFloat())

            // The lowest cost wins, and ties keep the earlier size. For a 1920x1080 target,
            // 2560x1440 costs 1000 and 2048x1536 costs 5028.
            if (estimatorScore < bEstimatorScore) {
                bEstimator = Size(currWidth, currHeight)
                bEstimatorScore = estimatorScore
            }
        }

        // If no size is larger, the first listed size is returned. An empty array throws here, and
        // the exception is caught in setUpCamera.
        if (bEstimator.width > 0 && bEstimator.height > 0) {
            return bEstimator
        }

        // No size larger than the requested one: fall back to the first provided size
        return sizes[0]
    }

    /**
     *  相机状态监听
     */
    private val stateCallback: CameraDevice.StateCallback = object : CameraDevice.StateCallback() {
        override fun onDisconnected(camera: CameraDevice) {
            LogDelegator.d(TAG, "StateCallback-onDisconnected, camera=$camera")
            // The device is closed and the reference cleared, so startPreview and releaseCamera no
            // longer see it.
            camera.close()
            cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            LogDelegator.d(TAG, "StateCallback-onError, camera=$camera, error=$error")
            camera.close()
            cameraDevice = null
        }

        override fun onOpened(camera: CameraDevice) {
            LogDelegator.d(TAG, "StateCallback-onOpened, camera=$camera")
            // Covers release happening while the open was in flight.
            if (released) {
                camera.close()
                return
            }
            // Assigned before startPreview because that method reads cameraDevice.
            cameraDevice = camera
            // 开始预览
            startPreview()
        }
    }

    /**
     * 计算候选尺寸相对目标尺寸的代价，越小越合适
     */
    private fun computeAspectCost(
        srcWidth: Float,
        srcHeight: Float,
        width: Float,
        height: Float
    ): Float {
        // The aspect-ratio difference is weighted by 10000, and the summed side differences are
        // weighted by the penalty. For 1920x1080 against 2560x1440, the ratios match, the area is
        // larger and the penalty is 1, so the cost is 640 + 360 = 1000.
        val penalty = if (width * height > srcWidth * srcHeight)
            1f
        else
            1.2f   //更倾向于采样大的分辨率
        // 宽高比差异和实际宽高差异需要平衡占比
        return abs((srcWidth / srcHeight) - (width / height)) * 10000.0f + penalty *
                (abs(srcWidth - width) + abs(srcHeight - height))
    }

    companion object {
        private val TAG = CameraController::class.java.simpleName
    }
}
