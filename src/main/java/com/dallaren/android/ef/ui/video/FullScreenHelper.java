/*
 * Moves a VideoRenderView back from the full-screen containers to the parent it had at
 * construction, restores its corner radius and the window's saved system UI flags, then shows the
 * media controls. The constructor captures that parent and radius, so it must run while the view
 * still sits in a ViewGroup in its normal layout. FullScreenTransitionListener writes the
 * transitioning flag, and RestoreLayoutTransitionListener calls restoreLayout when an exit
 * transition finishes.
 */
package com.dallaren.android.ef.ui.video;

import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dallaren.android.ef.common.ui.R;

public class FullScreenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int fullScreenId = R.id.fullScreenId;

    private boolean fullScreen = false;
    boolean transitioning = false;

    private VideoRenderView videoView;
    private MediaControlsView mediaControls;
    private ViewGroup contentParent;

    private int savedSystemUiVisibility;
    private int[] originalLocation = new int[2];
    private int[] fullScreenLocation = new int[2];

    private float cornerRadius;

    public FullScreenHelper(@NonNull VideoRenderView videoView,
                            MediaControlsView mediaControls) {
        this.videoView = videoView;
        this.mediaControls = mediaControls;
        contentParent = (ViewGroup) videoView.getParent();
        // 保存初始的圆角半径用于退出全屏时恢复
        cornerRadius = this.videoView.getRadius();
    }

    private void showControls() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10377).isSupported) {
            return;
        }
        if (mediaControls != null) {
            mediaControls.show();
        }
    }
    final void restoreLayout(Window window, ViewGroup content, ViewGroup root) {
        if (PatchProxy.proxy(new Object[]{window, content, root}, this, changeQuickRedirect, false, 10383).isSupported) {
            return;
        }

        // Reuse must be on before removeView, because the detach fires the TextureView's destroyed
        // callback. With reuse on, VideoRenderView keeps its Surface for reattachment unless its
        // outer listener returns true.
        videoView.setReuseSurfaceTexture(true);
        videoView.setRadius(cornerRadius);
        // The view has to leave content before addView, because Android refuses to add a view that
        // still has a parent.
        content.removeView(videoView);
        root.removeView(content);
        contentParent.addView(videoView);
        window.getDecorView().setSystemUiVisibility(savedSystemUiVisibility);
        showControls();
    }

}
