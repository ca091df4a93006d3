/* Stand-in for the effect platform SDK (not served): effect download events: success, failure, start. */
package com.ss.android.ugc.effectmanager.effect.b;

import com.ss.android.ugc.effectmanager.common.task.EffectTaskException;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectDownloadListener {
    void onSuccess(Effect effect);

    void onFail(Effect effect, EffectTaskException exception);

    void onStart(Effect effect);
}
