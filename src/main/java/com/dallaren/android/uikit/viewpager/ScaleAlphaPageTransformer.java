/*
 * Scales ViewPager pages, and optionally fades them, according to how far each page is from the
 * centre slot. transformPage clamps each page's position to [-1, 1] and interpolates linearly: the
 * max value applies at 0 and the min value at ±1. The two setters only store the flags and ranges,
 * and transformPage reads them on the next scroll frame.
 */
package com.dallaren.android.uikit.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 中间大，两边小效果，允许设置是否启用缩放、和缩放比例。
 * 透明度类似。
 *
 */
public class ScaleAlphaPageTransformer implements ViewPager.PageTransformer {
    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean scaleEnabled = true;// 默认启用缩放

    /**
     * Used for pages one full slot or more away from the centre. Pages closer than that get a
     * value between min and max.
     */
    private float minScale = 0.7f;
    private float maxScale = 1.0f;

    private boolean alphaEnabled = false; // 默认不启用透明变换
    private float minAlpha = 0.5f;
    private float maxAlpha = 1.0f;

    @Override
    public void transformPage(View page, float position) {
        // When PatchProxy reports the call as supported, the method returns without running its
        // own body.
        if (PatchProxy.proxy(new Object[]{page, position}, this, changeQuickRedirect, false, 12999).isSupported) {
            return;
        }
        // After clamping, |position| stays within [0, 1], so every page beyond the neighbours is
        // drawn like a neighbour.
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }

        if (scaleEnabled) {
            // Scale falls linearly with distance. With the defaults 0.7 and 1.0, position -0.5
            // gives 1.0 - 0.3 * 0.5 = 0.85.
            float scale = maxScale - (maxScale - minScale) * Math.abs(position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }

        // While alpha is off, setAlpha is never called, so pages keep whatever alpha they already
        // had.
        if (alphaEnabled) {
            float alpha = maxAlpha - (maxAlpha - minAlpha) * Math.abs(position);
            page.setAlpha(alpha);
        }
    }

    /**
     * 设置缩放范围
     *
     * @param scaleEnabled 是否开启缩放特效，如果为false，则以下设置无效
     * @param minScale     ViewPager中的Child[position]是当前选中的View。[position-1]和[position+1]为非当前选中的View，minScale为该View的缩放比例
     * @param maxScale     ViewPager中的Child[position]为当前选中的View，maxScale为该View最大的缩放比例，一般会设置为1.0
     */
    public void setScaleRange(boolean scaleEnabled, float minScale, float maxScale) {
        this.scaleEnabled = scaleEnabled;
        // Negative inputs are stored as 0, for both min and max.
        this.minScale = minScale < 0 ? 0 : minScale;
        this.maxScale = maxScale < 0 ? 0 : maxScale;
    }

    /**
     * 设置透明度范围
     *
     * @param alphaEnabled 是否开启透明度特效，如果为false，则以下设置无效
     * @param minAlpha     ViewPager中的Child[position]是当前选中的View。[position-1]和[position+1]为非当前选中的View，minAlpha为该View的透明度
     * @param maxAlpha     ViewPager中的Child[position]为当前选中的View，maxAlpha为该View最大的透明度，一般会设置为1.0
     */
    public void setAlphaRange(boolean alphaEnabled, float minAlpha, float maxAlpha) {
        this.alphaEnabled = alphaEnabled;
        this.minAlpha = minAlpha < 0 ? 0 : minAlpha;
        this.maxAlpha = maxAlpha < 0 ? 0 : maxAlpha;
    }

}
