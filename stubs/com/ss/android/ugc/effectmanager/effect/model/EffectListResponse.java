/* Stand-in for the effect platform SDK (not served): the effect server's answer to a panel request: {"status_code","message","data":{"effects":[...]}}. */
package com.ss.android.ugc.effectmanager.effect.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class EffectListResponse {
    @SerializedName("status_code")
    public int statusCode;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("effects")
        public List<Effect> effects;
    }
}
