package com.bytedance.lego.init.generate;

import com.bytedance.lego.init.DelayTaskCollector;

/**
 * Delay tasks of module app: it registers none.
 */
public class DelayTaskCollector__app implements DelayTaskCollector
{
}
