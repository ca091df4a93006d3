/*
 * Shows each error result as a long toast, with the message prefixed by a tag that holds the app
 * key. Successful results are ignored.
 */
package com.bytedance.ug.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastErrorHandler implements Interceptor {

    private final Context mContext;
    private final String tag;

    private final Handler mHandler;

    ToastErrorHandler(Context context, String appKey) {
        mContext = context;
        // Same format as LogInterceptor's tag, for example "[UGCloud demo]".
        tag = "[UGCloud " + appKey + "]";
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void handle(final ActionResult action) {

        if (action.isError()) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, tag + " " + action.message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Runs the task inline when already on the main looper, so the toast is shown before handle
     * returns. Otherwise it posts the task to the main-thread handler, because Toast needs a
     * looper thread.
     */
    private void runOnMainThread(final Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                }
            });
        }
    }
}
