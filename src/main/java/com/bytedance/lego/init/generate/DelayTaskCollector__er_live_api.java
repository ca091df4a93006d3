package com.bytedance.lego.init.generate;

import com.bytedance.lego.init.DelayTaskCollector;

/**
 * Delay tasks of module er_live_api: it registers none.
 */
public class DelayTaskCollector__er_live_api implements DelayTaskCollector
{
}
