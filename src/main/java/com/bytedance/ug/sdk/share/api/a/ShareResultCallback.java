/*
 * Callback that receives the outcome of a share as a ShareResult.
 */
package com.bytedance.ug.sdk.share.api.a;

import com.bytedance.ug.sdk.share.api.entity.ShareResult;

public interface ShareResultCallback {
	void onResult(ShareResult result);
}
