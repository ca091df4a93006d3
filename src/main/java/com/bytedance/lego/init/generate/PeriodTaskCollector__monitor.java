package com.bytedance.lego.init.generate;

import com.bytedance.lego.init.PeriodTaskCollector;

/**
 * Declares no members; it contributes only its name and the PeriodTaskCollector type.
 */
public class PeriodTaskCollector__monitor implements PeriodTaskCollector
{
}
