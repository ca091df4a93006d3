package com.bytedance.lego.init.generate;

import com.bytedance.lego.init.DelayTaskCollector;

/**
 * Delay tasks of module webview: it registers none.
 */
public class DelayTaskCollector__webview implements DelayTaskCollector
{
}
