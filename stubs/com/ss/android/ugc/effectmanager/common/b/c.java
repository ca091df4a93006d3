/* Stand-in for the effect platform SDK (not served): the monitor the app gives the SDK. */
package com.ss.android.ugc.effectmanager.common.b;

import com.ss.android.ugc.effectmanager.common.listener.EffectMonitor;

public interface c extends EffectMonitor {
}
