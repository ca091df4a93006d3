// Stand-in for the share SDK (not served): the result of a share attempt. Only the SDK's callback
// interfaces name it; no file reads it.
package com.bytedance.ug.sdk.share.api.entity;

public class ShareResult {
}
