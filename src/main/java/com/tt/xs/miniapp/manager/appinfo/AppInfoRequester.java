/*
 * Fetches meta info for one app by trying a list of meta hosts in order and recording the timing
 * and response of each attempt. request() first builds the TT code with its encryption key and IV,
 * then the shared parameter map. It then calls each host from getMetaHostList() until one returns
 * non-empty data. The returned result carries a record for every attempt made. No success flag is
 * set, so success shows only as non-empty data in the last record.
 */
package com.tt.xs.miniapp.manager.appinfo;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.tt.xs.miniapp.settings.data.SettingsDAO;
import com.tt.xs.miniapp.settings.keys.Settings;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.util.ProcessUtil;
import com.tt.xs.option.net.TmaResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppInfoRequester {
    private final Context mContext;
    private final AppInfoEntity mAppInfo;
    private final String mRequestTag;

    public AppInfoRequester(Context context, AppInfoEntity appInfo, String requestTag) {
        mContext = context;
        mAppInfo = appInfo;
        mRequestTag = requestTag;
    }

    public AppInfoRequestResult request() {
        AppInfoRequestResult result = new AppInfoRequestResult();
        // fromProcess is 0 in the main process and -1 in any other process.
        result.fromProcess = ProcessUtil.isMainProcess(mContext) ? 0 : -1;

        String appId = mAppInfo.appId;
        String token = mAppInfo.token;
        String versionType = mAppInfo.versionType;

        // generateTTCode fills this two-slot array: slot 0 is copied into encryKey and slot 1 into
        // encryIV.
        String[] outEncryKey = new String[2];
        String ttCode = AppInfoHelper
                .generateTTCode(mContext, outEncryKey);
        result.appId = appId;
        result.encryKey = outEncryKey[0];
        result.encryIV = outEncryKey[1];

        // Each timed step stores wall-clock millis alongside elapsedRealtime. The latter is
        // monotonic since boot, so its durations stay valid even if the wall clock is changed.
        result.generateMetaParamsBegin = System.currentTimeMillis();
        result.generateMetaParamsBeginCpuTime = SystemClock.elapsedRealtime();
        Map<String, Object> requestParamMap = AppInfoHelper
                .generateParamMap(mContext, appId, ttCode, token, versionType);
        result.generateMetaParamsEnd = System.currentTimeMillis();
        result.generateMetaParamsEndCpuTime = SystemClock.elapsedRealtime();

        // Try each meta host in turn until one returns data
        List<String> metaDomainHostList = getMetaHostList();
        // every is the index of the host being tried.
        int every = 0;
        boolean hasLoadSuccess;
        int length = metaDomainHostList.size();
        while (every < length) {
            AppInfoRequestResult.RequestMetaRecord record = new AppInfoRequestResult.RequestMetaRecord();
            String serverHost = metaDomainHostList.get(every);
            record.url = AppInfoHelper
                    .generateGetUrl(serverHost, requestParamMap);

            record.startTimeStamp = System.currentTimeMillis();
            record.startCpuTime = SystemClock.elapsedRealtime();
            TmaResponse response = AppInfoHelper
                    .doRequest(mAppInfo, serverHost, requestParamMap, mRequestTag);
            record.stopTimeStamp = System.currentTimeMillis();
            record.stopCpuTime = SystemClock.elapsedRealtime();

            record.code = response.getCode();
            record.data = response.getData();
            record.message = response.getMessage();
            // For a null throwable, Log.getStackTraceString gives an empty string.
            record.throwable = Log.getStackTraceString(response.getThrowable());

            // The record is added before the success check, so failed attempts are kept too.
            result.requestRecordList.add(record);

            // Success is judged only by non-empty data, whatever the code is. For example, if host
            // 0 returns empty data and host 1 returns data, the loop stops with two records.
            hasLoadSuccess = !TextUtils.isEmpty(record.data);
            if (hasLoadSuccess) {
                break;
            }
            every++;
        }
        return result;
    }

    /**
     * Always returns exactly two hosts, CP first and XS second. Settings entries 0 and 1 replace
     * the built-in defaults, and each value is then passed through getHostStr with keys 1001 and
     * 1003.
     */
    private List<String> getMetaHostList() {
        List<String> metaUrlList = new ArrayList<>();

        List<String> hostList = SettingsDAO
                .getListString(mContext, Settings.BDP_META_CONFIG, Settings.BdpMetaConfig.URLS);

        String Meta_URL_CP = "https://meta-cp.example/api/apps/v3/meta";
        // A null or empty settings list keeps the CP default. A list with a single entry replaces
        // only CP, so XS keeps its default.
        if (hostList != null && hostList.size() > 0) {
            Meta_URL_CP = hostList.get(0);
        }
        String hostCp = MiniAppManager.getInst().getInitParams().getHostStr(1001, Meta_URL_CP);
        metaUrlList.add(hostCp);

        String Meta_URL_XS = "https://meta-xs.example/api/apps/v3/meta";
        if (hostList != null && hostList.size() > 1) {
            Meta_URL_XS = hostList.get(1);
        }
        String hostXs = MiniAppManager.getInst().getInitParams().getHostStr(1003, Meta_URL_XS);
        metaUrlList.add(hostXs);
        return metaUrlList;
    }

}
