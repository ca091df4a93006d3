package d.n.a.l.d;

import com.dallaren.android.uikit.floatingview.FloatingMagnetView;

/**
 * The floating magnet view's listener: {@code onClick} when the view is tapped, {@code onRemove} when it
 * is removed.
 */
public interface MagnetViewListener {
    void onClick(FloatingMagnetView view);

    void onRemove(FloatingMagnetView view);
}
