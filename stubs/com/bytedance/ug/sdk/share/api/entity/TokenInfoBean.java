// Stand-in for the share SDK (not served): a recognised share token. Only the SDK's token interfaces name
// it; no file reads it.
package com.bytedance.ug.sdk.share.api.entity;

public class TokenInfoBean {
}
