package com.bytedance.lego.init.generate;

import com.bytedance.lego.init.DelayTaskCollector;

/**
 * Declares no members; it contributes only its name and the DelayTaskCollector type.
 */
public class DelayTaskCollector__network implements DelayTaskCollector
{
}
