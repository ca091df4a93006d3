package com.bytedance.lego.init.generate;

import com.bytedance.lego.init.DelayTaskCollector;

/**
 * Delay tasks of module ttwebview: it registers none.
 */
public class DelayTaskCollector__ttwebview implements DelayTaskCollector
{
}
