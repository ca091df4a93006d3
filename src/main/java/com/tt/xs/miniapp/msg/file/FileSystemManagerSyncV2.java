/*
 * Runs synchronous file reads and writes and returns their output directly instead of through a
 * callback. act compares the function name with "writeFileSync" and "readFileSync", builds the
 * matching buffer controller, gives it the mini app context, and casts the already parsed input
 * parameters to that operation's param type. Any other name returns null.
 */
package com.tt.xs.miniapp.msg.file;

import android.text.TextUtils;

import com.tt.xs.frontendapiinterface.IApiInputParam;
import com.tt.xs.frontendapiinterface.IApiOutputParam;
import com.tt.xs.miniapp.msg.bean.ApiReadFileParam;
import com.tt.xs.miniapp.msg.bean.ApiWriteFileParam;
import com.tt.xs.miniapp.msg.file.read.ApiReadFileBufferCtrl;
import com.tt.xs.miniapp.msg.file.write.ApiWriteFileBufferCtrl;
import com.tt.xs.miniapp.msg.sync.SyncMsgCtrlV2;

/**
 * 文件读写同步方法的相关操作
 */
public class FileSystemManagerSyncV2 extends SyncMsgCtrlV2 {

    private String mFunctionName;

    public FileSystemManagerSyncV2(IApiInputParam param, String functionName) {
        super(param);
        this.mFunctionName = functionName;
    }

    @Override
    public IApiOutputParam act() {
        // TextUtils.equals handles null, so a null name matches neither branch and ends at the
        // null return.
        if (TextUtils.equals(mFunctionName, "writeFileSync")) {
            ApiWriteFileBufferCtrl apiWriteFileBufferCtrl = new ApiWriteFileBufferCtrl(mFunctionName);
            apiWriteFileBufferCtrl.setMiniAppContext(mMiniAppContext);
            // The cast relies on mParams having been parsed as a write param for this name; any
            // other type throws ClassCastException.
            ApiWriteFileParam.InputParam params = (ApiWriteFileParam.InputParam) mParams;
            return apiWriteFileBufferCtrl.invoke(params);
        } else if (TextUtils.equals(mFunctionName, "readFileSync")) {
            ApiReadFileBufferCtrl apiReadFileBufferCtrl = new ApiReadFileBufferCtrl(mFunctionName);
            apiReadFileBufferCtrl.setMiniAppContext(mMiniAppContext);
            ApiReadFileParam.InputParam params = (ApiReadFileParam.InputParam) mParams;
            return apiReadFileBufferCtrl.invoke(params);
        }

        // Unlike the asynchronous dispatcher, no failure result is built here, so callers must
        // handle null.
        return null;

    }

    @Override
    public String getName() {
        return mFunctionName;
    }
}
