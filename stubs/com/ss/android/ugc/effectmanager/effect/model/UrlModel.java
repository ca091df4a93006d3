/* Stand-in for the effect platform SDK (not served): the URLs a file can be fetched from. */
package com.ss.android.ugc.effectmanager.effect.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class UrlModel {
    @SerializedName("url_list")
    private List<String> url_list = new ArrayList<>();

    static UrlModel of(com.ss.ugc.effectplatform.model.UrlModel model) {
        if (model == null) {
            return null;
        }
        UrlModel copy = new UrlModel();
        copy.url_list = new ArrayList<>(model.getUrl_list());
        return copy;
    }

    public List<String> getUrl_list() {
        return url_list != null ? url_list : new ArrayList<>();
    }
}
