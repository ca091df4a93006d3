/* Stand-in for the effect platform SDK (not served): a panel fetch's result or failure. */
package com.ss.android.ugc.effectmanager.effect.b;

import com.ss.android.ugc.effectmanager.common.task.c;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

public interface g {
    void onSuccess(EffectChannelResponse response);

    void a(c exception);
}
