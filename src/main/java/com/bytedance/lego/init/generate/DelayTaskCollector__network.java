package com.bytedance.lego.init.generate;

import d.e.p.a.a_2;

/**
 * Declares no members; it contributes only its name and the a_2 type.
 */
public class DelayTaskCollector__network implements a_2
{
}
