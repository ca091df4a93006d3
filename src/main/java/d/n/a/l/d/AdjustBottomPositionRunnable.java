package d.n.a.l.d;

import android.app.Activity;

import com.dallaren.android.uikit.floatingview.FloatingMagnetView;

/**
 * Keeps a floating magnet view above the soft keyboard (FloatingMagnetView.adjustBottomPosition posts it):
 * a view whose bottom would fall under a keyboard of the given height is moved up to sit just above it.
 */
public class AdjustBottomPositionRunnable implements Runnable {
    private final FloatingMagnetView view;
    private final Activity activity;
    private final int keyboardHeight;

    public AdjustBottomPositionRunnable(FloatingMagnetView view, Activity activity, int keyboardHeight) {
        this.view = view;
        this.activity = activity;
        this.keyboardHeight = keyboardHeight;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || keyboardHeight <= 0) {
            return;
        }
        float limit = view.mScreenHeight - keyboardHeight - view.getHeight();
        if (view.getY() > limit) {
            view.setY(Math.max(limit, view.mTopMargin));
        }
    }
}
