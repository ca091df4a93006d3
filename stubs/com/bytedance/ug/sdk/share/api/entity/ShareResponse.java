// Stand-in for the share SDK (not served): a share's response as the tracker is told of it. Only
// ShareTracker names it; no file reads it.
package com.bytedance.ug.sdk.share.api.entity;

public class ShareResponse {
}
