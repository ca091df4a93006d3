/*
 * Draws a ring-shaped track with a progress arc over it, and the arc can be shaded with a vertical
 * linear gradient. The constructor builds both paints and the starting progress from XML
 * attributes. onMeasure fits a square, inset by the thicker stroke, into the padded area and
 * rebuilds the gradient for the measured size. onDraw paints the full circle and then the arc from
 * the top. The progress setters either write mProgress at once or run a ValueAnimator that writes
 * it on each frame, and each setter ends by invalidating so the next draw uses the new state.
 */
package com.dallaren.android.uikit.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dallaren.android.uikit.R;

/**
 * 圆形进度条
 *
 */
public class CircularProgressView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // All attributes are read before the array is recycled at the end of the constructor. The
        // dimension defaults are in pixels: 5 for the track stroke and 10 for the progress stroke.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setAntiAlias(true);
        mBackPaint.setDither(true);
        mBackPaint.setStrokeWidth(typedArray.getDimension(R.styleable.CircularProgressView_backWidth, 5));
        mBackPaint.setColor(typedArray.getColor(R.styleable.CircularProgressView_backColor, 0xFFCCCCCC));

        mProgPaint = new Paint();
        mProgPaint.setStyle(Paint.Style.STROKE);
        // 是否绘制圆角
        if (typedArray.getBoolean(R.styleable.CircularProgressView_progRound, true)) {
            mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            mProgPaint.setStrokeCap(Paint.Cap.BUTT);
        }
        mProgPaint.setAntiAlias(true);
        mProgPaint.setDither(true);
        mProgPaint.setStrokeWidth(typedArray.getDimension(R.styleable.CircularProgressView_progWidth, 10));
        mProgPaint.setColor(typedArray.getColor(R.styleable.CircularProgressView_progColor, 0xFF0000FF));

        // 两个颜色值都不为-1才会生效
        int colorStart = typedArray.getColor(R.styleable.CircularProgressView_progStartColor, -1);
        int colorFirst = typedArray.getColor(R.styleable.CircularProgressView_progFirstColor, -1);
        // The array is built only when both gradient colors are given. Otherwise the solid
        // progColor is used and onMeasure installs no shader.
        if (colorStart != -1 && colorFirst != -1) {
            mColorArray = new int[]{colorStart, colorFirst};
        } else {
            mColorArray = null;
        }
        // 设置进度
        mProgress = typedArray.getFloat(R.styleable.CircularProgressView_progress, 0);

        typedArray.recycle();
    }

    /**
     * 背景画笔
     */
    private Paint mBackPaint;

    /**
     * 进度条画笔
     */
    private Paint mProgPaint;

    /**
     * 长度大于1时，多彩进度渐变
     */
    @Nullable
    private int[] mColorArray;


    /**
     * 进度条的大小，按100为满计算
     */
    private float mProgress;

    /**
     * 告知绘制进度多少的区域
     */
    @Nullable
    private RectF mRectF;

    /**
     * 进度条动画
     */
    @Nullable
    private ValueAnimator mProgressAnimator;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 13023).isSupported) {
            return;
        }
        // super runs first so getMeasuredWidth and getMeasuredHeight hold this pass's values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 长宽的有效长度需扣除padding部分
        int validWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int validHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The ring must be a circle, so the shorter padded side sets the square's size.
        int size = validWidth > validHeight ? validHeight : validWidth;
        // The thicker of the two strokes decides the inset, so neither ring is cut at the edges.
        // The float width is subtracted with an implicit int cast, so fractions are dropped.
        Paint appearPaint = mBackPaint.getStrokeWidth() > mProgPaint.getStrokeWidth() ? mBackPaint : mProgPaint;
        // 扣除画笔的粗细，实际上绘制的区域是小于预留给View的空间大小
        // 即画笔居中
        size -= appearPaint.getStrokeWidth();

        // 圆心偏移
        int offsetX = getPaddingLeft() + (validWidth - size) / 2;
        int offsetY = getPaddingTop() + (validHeight - size) / 2;

        // 设置方形区域
        if (mRectF == null) {
            // Worked example: measured size 200 by 150, padding 10 on each side, strokes 5 and 10.
            // The padded area is 180 by 130, size becomes 130 - 10 = 120, and the offsets are 10 +
            // 30 = 40 and 10 + 5 = 15. The square is therefore 40,15 to 160,135, with half of each
            // stroke falling outside it. mRectF is reused across measure passes.
            mRectF = new RectF(offsetX, offsetY, offsetX + size, offsetY + size);
        } else {
            mRectF.set(offsetX, offsetY, offsetX + size, offsetY + size);
        }

        // 条件满足设置渐变
        if (mColorArray != null && mColorArray.length > 1) {
            // The gradient runs down the y axis from 0 to the measured width and mirrors beyond
            // that. It is rebuilt here because a setter may have built it while the measured width
            // was still 0.
            mProgPaint.setShader(new LinearGradient(0,
                    0,
                    0, getMeasuredWidth(),
                    mColorArray,
                    null,
                    Shader.TileMode.MIRROR));
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 13024).isSupported) {
            return;
        }
        super.onDraw(canvas);

        // mRectF stays null until the first onMeasure, so nothing is drawn before layout.
        if (mRectF != null) {
            canvas.drawArc(mRectF, 0, 360, false, mBackPaint);
            // Angle 270 is the top of the circle and the sweep runs clockwise. For example,
            // progress 25 gives 25 * 360 / 100 = 90 degrees, from the top to the right side. The
            // value is not clamped here.
            canvas.drawArc(mRectF, 270, mProgress * 360f / 100f, false, mProgPaint);
        }
    }

    /**
     * 获取进度
     * @return 进度
     */
    public float getProgress() {
        return mProgress;
    }

    /**
     * 设置进度, 默认无变更动画
     * @param mProgress 进度
     */
    public void setProgress(float mProgress) {
        if (PatchProxy.proxy(new Object[]{mProgress}, this, changeQuickRedirect, false, 13025).isSupported) {
            return;
        }
        // A running animation is cancelled first. Otherwise its next update would overwrite the
        // value set here.
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
        }
        this.mProgress = mProgress;
        invalidate();
    }

    /**
     * 手动设置进度，并设置属性动画
     * @param progress 动画终点的进度
     * @param duration 动画时长
     * @param interpolator 动画插值器
     */
    public void setProgress(float progress, long duration, TimeInterpolator interpolator) {
        if (PatchProxy.proxy(new Object[]{progress, duration, interpolator}, this, changeQuickRedirect, false, 13026).isSupported) {
            return;
        }
        // A zero or negative duration falls back to the immediate setter, which also cancels any
        // running animation.
        if (duration <= 0) {
            setProgress(progress);
        } else {
            // Animates from the current value, which may be part-way through an earlier animation;
            // that animation is stopped first, so it no longer writes its own values.
            if (mProgressAnimator != null) {
                mProgressAnimator.cancel();
            }
            mProgressAnimator = ValueAnimator.ofFloat(this.mProgress, progress);
            mProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 13033).isSupported) {
                        return;
                    }
                    // Each frame stores the animated value and redraws, so getProgress returns
                    // intermediate values while the animation runs.
                    mProgress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mProgressAnimator.setInterpolator(interpolator);
            mProgressAnimator.setDuration(duration);
            mProgressAnimator.start();
        }
    }

    /**
     * 设置底圆的线宽
     * @param width 宽度
     */
    @SuppressWarnings("unused")
    public void setBackWidth(int width) {
        if (PatchProxy.proxy(new Object[]{width}, this, changeQuickRedirect, false, 13027).isSupported) {
            return;
        }
        // The square from the last onMeasure is kept. The new width affects the inset only on the
        // next measure pass.
        mBackPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * 设置底圆的颜色
     * @param colorRes 颜色
     */
    public void setBackColor(@ColorRes int colorRes) {
        if (PatchProxy.proxy(new Object[]{colorRes}, this, changeQuickRedirect, false, 13028).isSupported) {
            return;
        }
        // The argument is a color resource id, not a color value, and it is resolved against the
        // view's context.
        mBackPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /**
     * 设置进度条线的宽度
     * @param width 宽度
     */
    public void setProgWidth(int width) {
        if (PatchProxy.proxy(new Object[]{width}, this, changeQuickRedirect, false, 13029).isSupported) {
            return;
        }
        // As with the track width, mRectF is not recomputed until the view is measured again.
        mProgPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * 设置进度条的颜色
     * @param colorRes 颜色
     */
    public void setProgColor(@ColorRes int colorRes) {
        if (PatchProxy.proxy(new Object[]{colorRes}, this, changeQuickRedirect, false, 13030).isSupported) {
            return;
        }
        mProgPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        // 颜色种类的变动，导致渐变配置清空
        mColorArray = null;
        // A shader takes precedence over the paint's color, so it must be removed for the solid
        // color to show.
        mProgPaint.setShader(null);
        invalidate();
    }

    /**
     * 设置进度条的渐变颜色
     * @param colorStart 起始颜色
     * @param colorFirst 终止颜色
     */
    public void setProgColor(@ColorRes int colorStart, @ColorRes int colorFirst) {
        if (PatchProxy.proxy(new Object[]{colorStart, colorFirst}, this, changeQuickRedirect, false, 13031).isSupported) {
            return;
        }
        mColorArray = new int[]{ContextCompat.getColor(getContext(), colorStart),
                ContextCompat.getColor(getContext(), colorFirst)};
        // The gradient is built with the current measured width, which is 0 before the first
        // measure. onMeasure rebuilds it from mColorArray once the size is known.
        mProgPaint.setShader(new LinearGradient(0,
                0,
                0, getMeasuredWidth(),
                mColorArray,
                null,
                Shader.TileMode.MIRROR));
        invalidate();
    }

    /**
     * 设置进度条的多彩颜色
     * @param colorResIds 颜色资源
     */
    public void setProgColor(@ColorRes int[] colorResIds) {
        if (PatchProxy.proxy(new Object[]{colorResIds}, this, changeQuickRedirect, false, 13032).isSupported) {
            return;
        }
        // A null array or fewer than two ids leaves the current colors and shader unchanged, since
        // a gradient needs at least two colors.
        if (colorResIds == null || colorResIds.length < 2) {
            return;
        }
        this.mColorArray = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            mColorArray[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        mProgPaint.setShader(new LinearGradient(0,
                0,
                0, getMeasuredWidth(),
                mColorArray,
                null,
                Shader.TileMode.MIRROR));
        invalidate();
    }

}
