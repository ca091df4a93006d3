/* Stand-in for the effect platform SDK (not served): a panel fetch's result or failure. */
package com.ss.android.ugc.effectmanager.effect.b;

import com.ss.android.ugc.effectmanager.common.task.EffectTaskException;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

public interface EffectChannelListener {
    void onSuccess(EffectChannelResponse response);

    void onFail(EffectTaskException exception);
}
