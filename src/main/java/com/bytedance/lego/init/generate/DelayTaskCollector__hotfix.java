package com.bytedance.lego.init.generate;

import com.bytedance.lego.init.DelayTaskCollector;

/**
 * Delay tasks of module hotfix: it registers none.
 */
public class DelayTaskCollector__hotfix implements DelayTaskCollector
{
}
