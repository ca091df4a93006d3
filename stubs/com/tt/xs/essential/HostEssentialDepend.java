package com.tt.xs.essential;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tt.xs.miniapphost.entity.InitParamsEntity;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the mini-app SDK (tt.xs, not served): what the host must supply: its init
 * parameters, image loading, and its login and image preview screens.
 */
public interface HostEssentialDepend {
    InitParamsEntity createInitParams();

    void loadImage(Context context, LoaderOptions loaderOptions);

    boolean handleActivityLoginResult(int requestCode, int resultCode, Intent data);

    boolean openLoginActivity(Activity activity, HashMap<String, Object> extras);

    boolean startImagePreviewActivity(Activity activity, String current, List<String> urls, int index);
}
