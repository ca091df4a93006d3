package com.bytedance.lego.init.generate;

import d.e.p.a.c_2;

/**
 * Declares no members; it contributes only its name and the c_2 type.
 */
public class PeriodTaskCollector__app implements c_2
{
}
