// Stand-in for the share SDK (not served): the dialog shown for a recognised share token. Only the SDK's
// token interfaces name it.
package com.bytedance.ug.sdk.share.api.c;

public interface RecognizeTokenDialog {
}
