package d.n.a.l.d;

import android.app.Activity;

import com.dallaren.android.uikit.floatingview.FloatingMagnetView;

/**
 * Keeps a floating magnet view above the soft keyboard (the app's own runnable under the obfuscated name
 * FloatingMagnetView posts): a view whose bottom would fall under a
 * keyboard of the given height is moved up to sit just above it.
 */
public class a_2 implements Runnable {
    private final FloatingMagnetView view;
    private final Activity activity;
    private final int keyboardHeight;

    public a_2(FloatingMagnetView view, Activity activity, int keyboardHeight) {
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
