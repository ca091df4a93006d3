// Stand-in for the WsChannel (Frontier) SDK (not served): a channel's settings.
package com.bytedance.common.wschannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelInfo {
    public final int fpid;
    public final int aid;
    public final int versionCode;
    public final String appKey;
    public final int channelId;
    public final String deviceId;
    public final String installId;
    public final List<String> urls;
    public final Map<String, String> params;

    public ChannelInfo(int fpid, int aid, int versionCode, String appKey, int channelId, String deviceId,
               String installId, List<String> urls, Map<String, String> params) {
        this.fpid = fpid;
        this.aid = aid;
        this.versionCode = versionCode;
        this.appKey = appKey;
        this.channelId = channelId;
        this.deviceId = deviceId;
        this.installId = installId;
        this.urls = urls == null ? new ArrayList<>() : new ArrayList<>(urls);
        this.params = params == null ? new HashMap<>() : new HashMap<>(params);
    }
}
