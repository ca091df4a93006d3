/*
 * A grid view that measures to its full content height instead of scrolling: onMeasure discards
 * the parent's height limit and gives GridView a very large AT_MOST height.
 */
package com.dallaren.android.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 不可滚动的 GridView
 */
public class NonScrollGridView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NonScrollGridView(Context context) {
        super(context);
    }

    public NonScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 13103).isSupported) {
            return;
        }
        // 设置到竖向最大，以让不可滚动
        int heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
