/* Stand-in for the effect platform SDK (not served): the model names an effect requires. */
package com.ss.android.ugc.effectmanager;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import java.util.List;

final class EffectRequirements {
    private EffectRequirements() {
    }

    static String[] getModelNames(Effect effect) {
        List<String> r = effect.getRequirements();
        return r.isEmpty() ? null : r.toArray(new String[0]);
    }
}
