/* Stand-in for the effect platform SDK (not served): decides whether an effect's own files are ready. */
package com.ss.android.ugc.effectmanager;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectChecker {
    boolean check(Effect effect);

    boolean supportsAlgorithm();
}
