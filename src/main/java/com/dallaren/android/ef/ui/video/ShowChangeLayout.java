/*
 * A self-hiding overlay with a centre icon and a progress bar, inflated from a layout resource and
 * kept GONE until show is called. Each show makes it visible and schedules one reused HideRunnable
 * on the view's message queue, so the overlay disappears duration milliseconds after the latest
 * show. setImageResource and setProgress only update the child views.
 */
package com.dallaren.android.ef.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dallaren.android.ef.common.ui.R;

public class ShowChangeLayout extends RelativeLayout{
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView ivCenter;
    private ProgressBar progressBar;
    /**
     * Delay in milliseconds before hiding. It is read when show posts the runnable, so setDuration
     * only affects later show calls.
     */
    private int duration = 1000;
    private ShowChangeLayout.HideRunnable hideRunnable;//延迟隐藏的任务

    public ShowChangeLayout(Context context) {
        super(context);
        init(context);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10372).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.ef_common_ui_layout_show_change, this);
        ivCenter = findViewById(R.id.ivCenter);
        progressBar = findViewById(R.id.progressBar);
        hideRunnable = new ShowChangeLayout.HideRunnable();
        setVisibility(GONE);
    }

    /**
     * 展示
     */
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10373).isSupported) {
            return;
        }
        setVisibility(VISIBLE);
        // Cancelling the pending hide before reposting restarts the timer. With the default 1000,
        // a show at 0 ms and another at 600 ms hides the overlay at 1600 ms rather than 1000 ms.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, duration);// duration 毫秒后隐藏
    }

    /**
     * 进度
     *
     * @param progress 进度
     */
    public void setProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 10374).isSupported) {
            return;
        }
        progressBar.setProgress(progress);
    }

    public void setDuration(int delaydate) {
        duration = delaydate;
    }

    public void setImageResource(int res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 10375).isSupported) {
            return;
        }
        ivCenter.setImageResource(res);
    }

    /**
     * One instance is created in init and reused, which lets removeCallbacks in show find and
     * cancel the pending hide.
     */
    private class HideRunnable implements Runnable {

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10376).isSupported) {
                return;
            }
            setVisibility(GONE);
        }
    }
}
