// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// a controller: runs the fetch while its view is attached and shows the result through the hierarchy.
package com.bytedance.lighten.loader.attr.interfaces;

import android.view.MotionEvent;

public interface DraweeController {
    void setHierarchy(DraweeHierarchy hierarchy);

    void onAttach();

    void onDetach();

    boolean onTouchEvent(MotionEvent event);
}
