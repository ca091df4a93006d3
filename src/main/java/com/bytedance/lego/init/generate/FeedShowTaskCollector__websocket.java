package com.bytedance.lego.init.generate;

import com.bytedance.lego.init.FeedShowTaskCollector;

/**
 * Declares no members; it contributes only its name and the FeedShowTaskCollector type.
 */
public class FeedShowTaskCollector__websocket implements FeedShowTaskCollector
{
}
