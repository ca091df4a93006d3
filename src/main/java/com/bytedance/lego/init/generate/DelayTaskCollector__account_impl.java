package com.bytedance.lego.init.generate;

import com.bytedance.lego.init.DelayTaskCollector;

/**
 * Delay tasks of module account_impl: it registers none.
 */
public class DelayTaskCollector__account_impl implements DelayTaskCollector
{
}
