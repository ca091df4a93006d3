/*
 * When the content view is a CoordinatorLayout, turns off nested scrolling on the refresh layout
 * and hooks each direct AppBarLayout child so every offset change tells the listener whether the
 * bar is fully expanded and whether it is fully collapsed. Any exception is printed and swallowed,
 * leaving whatever was set up before it in place.
 */
package com.scwang.smart.refresh.layout.c;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.a.e;

public class a {
    // 尝试兼容AppbarLayout
    public static void a(View contentView, e refreshLayout, final com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener edgeListener) {
        try {
            if (contentView instanceof CoordinatorLayout) {
                refreshLayout.aUY().setEnableNestedScroll(false);
                ViewGroup coordinatorLayout = (ViewGroup) contentView;
                // Children are walked from last to first, and every AppBarLayout found gets its
                // own listener; calling this again on the same view adds another listener to each
                // bar.
                for (int i = coordinatorLayout.getChildCount() - 1; i >= 0; --i) {
                    View child = coordinatorLayout.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        AppBarLayout appBarLayout = (AppBarLayout) child;
                        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // verticalOffset is 0 when expanded and falls to -totalScrollRange
                                // when collapsed; with a range of 200, offset 0 reports (true,
                                // false), -80 reports (false, false) and -200 reports (false,
                                // true).
                                edgeListener.onCoordinatorUpdate(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
