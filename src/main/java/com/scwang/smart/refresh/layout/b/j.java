/*
 * Declares two boolean tests, each made against a single target View.
 */
package com.scwang.smart.refresh.layout.b;

import android.view.View;

public interface j {
    boolean ah(View target);

    boolean ai(View target);
}
