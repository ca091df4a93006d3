package com.bytedance.lego.init.generate;

import d.e.p.a.b_2;

/**
 * Declares no members; it contributes only its name and the b_2 type.
 */
public class FeedShowTaskCollector__recorder implements b_2
{
}
