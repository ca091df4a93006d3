package d.n.a.l.d;

import com.dallaren.android.uikit.floatingview.FloatingMagnetView;

/**
 * The floating magnet view's listener (the app's own class under the obfuscated name FloatingMagnetView
 * uses): {@code a} when the view is tapped, {@code b} when it is removed.
 */
public interface b_2 {
    void a(FloatingMagnetView view);

    void b(FloatingMagnetView view);
}
