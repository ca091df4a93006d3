/*
 * Turns a touch point on a view into legacy android.hardware.Camera focus and metering areas, and
 * picks a focus mode from what the parameters report. chooseFocusMode stores its cameraId argument
 * in facing, and toFocusRect reads that field to mirror X for the front camera, so chooseFocusMode
 * should run before any area is computed. toFocusRect maps the touch into a [-1000, 1000] square
 * and builds a box factor × base wide (90 for focus, 180 for metering). It then rotates the box
 * through CameraUtils and shifts it back. Each calculate method refills one reused list with a
 * single area of weight 1000.
 */
package com.ss.android.ttvecamera.focus;

import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Build;

import com.ss.android.ttvecamera.CameraUtils;

import java.util.ArrayList;
import java.util.List;

public class FocusHelper {
    /**
     * Matched against Build.BRAND lowercased, so a device whose brand is in this list reports no
     * focus-area support whatever its parameters say.
     */
    public final static List<String> UNSUPPORTED_BRANDS = new ArrayList<>();

    static {
        UNSUPPORTED_BRANDS.add("multilaser");
        UNSUPPORTED_BRANDS.add("ms40");
    }

    protected final int baseAngle = 90;
    protected final float focusScaleMin = 1.0f;
    protected final float focusScaleMax = 2.0f;
    private List<Camera.Area> focusAreas;
    private List<Camera.Area> meteringAreas;
    private int cameraIndex;
    /**
     * Compared with CAMERA_FACING_FRONT, so it holds whatever value was last passed to
     * chooseFocusMode, not cameraIndex.
     */
    int facing;

    public FocusHelper(int cameraId) {
        cameraIndex = cameraId;
        focusAreas = new ArrayList<>();
        meteringAreas = new ArrayList<>();
    }

    /**
     * Front camera: continuous-video only when isVideoMode is set, else macro, else auto. Other
     * cameras: continuous-video, then continuous-picture, then auto, whatever isVideoMode is.
     * Returns "" when parameters is null or nothing matches.
     */
    public String chooseFocusMode(int cameraId, Camera.Parameters parameters, boolean isVideoMode) {
        if (parameters == null) return "";
        List<String> supportedModes = parameters.getSupportedFocusModes();
        facing = cameraId;

        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            if (isVideoMode && supportedModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                return Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
            }

            if (supportedModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
                return Camera.Parameters.FOCUS_MODE_MACRO;
            } else if (supportedModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                return Camera.Parameters.FOCUS_MODE_AUTO;
            }
        } else {
            if (supportedModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                return Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
            } else if (supportedModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                return Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
            } else if (supportedModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                return Camera.Parameters.FOCUS_MODE_AUTO;
            }
        }

        return "";
    }

    public boolean isFocusAreaSupported(Camera.Parameters parameters) {
        if (parameters != null && !UNSUPPORTED_BRANDS.contains(Build.BRAND.toLowerCase())
                && parameters.getMaxNumFocusAreas() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false when focus areas are unsupported, even if mode is in the supported list.
     */
    public boolean isFocusModeSupported(Camera.Parameters parameters, String mode) {
        if (isFocusAreaSupported(parameters)) {
            List<String> supportedModes = parameters.getSupportedFocusModes();
            return supportedModes.contains(mode);
        } else {
            return false;
        }
    }

    public boolean isMeteringAreaSupported(int cameraId, Camera.Parameters parameters) {
        if (parameters != null) {
            int maxArea = parameters.getMaxNumMeteringAreas();
            if (maxArea > 0) {
                return true;
            }
        }

        return false;
    }

    public List<Camera.Area> calculateFocusArea(int width, int height, float factor, int afX, int afY, int rotation) {
        Rect focusRect = toFocusRect(width, height, factor, baseAngle, afX, afY, rotation);

        // The same list instance is returned every time, so a list a caller got from an earlier
        // call now holds the new area.
        if (focusAreas.size() > 0) {
            focusAreas.clear();
        }
        focusAreas.add(new Camera.Area(focusRect, 1000));
        return focusAreas;
    }

    public List<Camera.Area> calculateMeteringArea(int width, int height, float factor, int aeX, int aeY, int rotation) {
        Rect meteringRect = toFocusRect(width, height, factor, 180f, aeX, aeY, rotation);

        if (meteringAreas.size() > 0) {
            meteringAreas.clear();
        }
        meteringAreas.add(new Camera.Area(meteringRect, 1000));
        return meteringAreas;
    }

    /**
     *  给定压感坐标，计算出对应的Rect
     *  x,y坐标范围为[-1000,1000]
     * @param width View的宽度
     * @param height view的高度
     * @param factor Rect边长的倍数
     * @param baseValue  边长基准值
     * @param pressureX 压感坐标
     * @param pressureY 压感坐标
     * @param rotation 旋转角度
     * @return Rect
     */

    public Rect toFocusRect(int width, int height, float factor, float baseValue, int pressureX, int pressureY, int rotation) {
        final int pressureConterPointMax = 1000;
        // Rounds to the nearest int; factor 1.5 with base 90 gives 135.5, which becomes 135.
        final int finalBaseValue = Float.valueOf(factor * baseValue + 0.5f).intValue();

        // view的坐标转换为[-1000， 1000]的坐标
        final int focusCenterX = (int) (pressureX * pressureConterPointMax * 2f / width) - pressureConterPointMax;
        // Maps the view to [-1000, 1000]. On a 1080×1920 view a touch at (540, 960) gives center
        // (0, 0), and x = 270 gives -500.
        final int focusCenterY = (int) (pressureY * pressureConterPointMax * 2f / height) - pressureConterPointMax;


        // 如果是前置的话，坐标需要做一次水平改正
        int centerX = focusCenterX;
        int centerY = focusCenterY;
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Mirrors X for the front camera, so a touch at x = 270 on a 1080-wide view moves from
            // -500 to 500.
            centerX = -focusCenterX;
        }

        // leftX 和top范围在-1000, 1000
        int left = CameraUtils.clamp(centerX - finalBaseValue / 2, -pressureConterPointMax, pressureConterPointMax);
        int top = CameraUtils.clamp(centerY - finalBaseValue / 2, -pressureConterPointMax, pressureConterPointMax);

        // right and bottom come from the already clamped left and top, not from the center. A
        // touch at x = 0 gives center -1000, left -1000, and right -1000 + 90 before clamping.
        int right = CameraUtils.clamp(left + finalBaseValue);
        int bottom = CameraUtils.clamp(top + finalBaseValue);


        RectF rectF = new RectF(left, top, right, bottom);
        Rect rect = new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));

        Rect rawRect = new Rect(-1000, -1000, 1000, 1000);
        CameraUtils.rotateRectForOrientation(rotation, rawRect, rect);

        // Subtracts 1000 from every edge of the rotated rect, then clamps each edge separately.
        Rect rect2 = new Rect(rect.left - 1000, rect.top - 1000, rect.right - 1000, rect.bottom - 1000);

        rect2.left = CameraUtils.clamp(rect2.left);
        rect2.right = CameraUtils.clamp(rect2.right);
        rect2.top = CameraUtils.clamp(rect2.top);
        rect2.bottom = CameraUtils.clamp(rect2.bottom);
        return rect2;
    }
}
