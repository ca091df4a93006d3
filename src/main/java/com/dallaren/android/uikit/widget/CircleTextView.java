/*
 * A text view clipped to a circle. The constructor turns on outline clipping and installs an
 * outline provider that returns an oval. The oval is placed at the top-left and sized from the
 * width alone, for both dimensions.
 */
package com.dallaren.android.uikit.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 仅仅展示圆
 *
 */
public class CircleTextView extends AppCompatTextView {

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getOutline(View view, Outline outline) {
                if (PatchProxy.proxy(new Object[]{view, outline}, this, changeQuickRedirect, false, 13022).isSupported) {
                    return;
                }
                // The height is not used. For an 80 by 60 view the oval spans 0..80 on both axes,
                // so its lower part lies outside the view and the visible shape is that circle cut
                // off at the bottom.
                outline.setOval(0, 0, getWidth(), getWidth());
            }
        });
    }

}
