// Stand-in for the share SDK (not served): which button of the token dialog was clicked. Only
// TokenLoginListener names it; no file names a value.
package com.bytedance.ug.sdk.share.api.entity;

public enum RecognizeDialogClickType {
}
