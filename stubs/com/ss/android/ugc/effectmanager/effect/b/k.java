/* Stand-in for the effect platform SDK (not served): effect download events: success, failure, start. */
package com.ss.android.ugc.effectmanager.effect.b;

import com.ss.android.ugc.effectmanager.common.task.c;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface k {
    void onSuccess(Effect effect);

    void a(Effect effect, c exception);

    void b(Effect effect);
}
