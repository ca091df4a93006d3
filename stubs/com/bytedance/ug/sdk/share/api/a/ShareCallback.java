// Stand-in for the share SDK (not served): a channel's share callback. Only CallbackRegistry names it; no
// file calls it.
package com.bytedance.ug.sdk.share.api.a;

public interface ShareCallback {
}
