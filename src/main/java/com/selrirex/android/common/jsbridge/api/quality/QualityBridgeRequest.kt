/*
 * Empty marker type handed, possibly null, to createQualityBridgeModuleImpl.
 */
package com.selrirex.android.common.jsbridge.api.quality

interface QualityBridgeRequest {
}
