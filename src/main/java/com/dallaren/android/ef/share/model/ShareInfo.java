/*
 * Serializable holder for the fields of one share request, with a check for whether the request
 * carries only a big image.
 */
package com.dallaren.android.ef.share.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String platform = "";
    public String title = "";
    public String desc = "";
    public String url = "";
    public String musicDataUrl = "";
    public String bigImageBase64 = "";
    public Bitmap bigImage = null;
    public  Bitmap imageMask = null;
    public String image;
    public String position = "";
    public String content = "";
    public String resourceId = "";

    public boolean isBigImageOnly() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7462);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns true only when some big image is present (base64 text or bitmap) and neither a
        // url nor a musicDataUrl is set. For example, a bitmap with both urls empty gives true,
        // and adding a url gives false. TextUtils.isEmpty treats null and "" alike, so a field set
        // to null counts as absent.
        if (TextUtils.isEmpty(this.bigImageBase64) && this.bigImage == null) {
            return false;
        }
        if (TextUtils.isEmpty(this.url) && TextUtils.isEmpty(this.musicDataUrl)) {
            return true;
        }
        return false;
    }
}
