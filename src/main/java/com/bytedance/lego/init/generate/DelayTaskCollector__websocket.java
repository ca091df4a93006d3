package com.bytedance.lego.init.generate;

import com.bytedance.lego.init.DelayTaskCollector;

/**
 * Delay tasks of module websocket: it registers none.
 */
public class DelayTaskCollector__websocket implements DelayTaskCollector
{
}
