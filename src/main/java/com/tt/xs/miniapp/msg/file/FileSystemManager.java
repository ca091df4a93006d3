/*
 * Dispatches asynchronous file-system API calls. act picks a controller from the function name
 * given at construction, gives it the mini app context and the raw argument string, and passes its
 * result to doApiHandlerCallback. Names with no matching case are logged and answered with a
 * failure result whose extra info says the api is not supported. Each call to act builds a new
 * controller, so no controller state carries over between calls.
 */
package com.tt.xs.miniapp.msg.file;

import com.tt.xs.frontendapiinterface.ApiCallResult;
import com.tt.xs.frontendapiinterface.ApiHandler;
import com.tt.xs.miniapp.msg.file.read.ApiReadFileCtrl;
import com.tt.xs.miniapp.msg.file.write.ApiWriteFileCtrl;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.option.ext.ApiHandlerCallback;

/**
 * File管理器
 */
public class FileSystemManager extends ApiHandler {

    private static final String TAG = "FileSystemManager";
    public static final String PERMISSION_DENIED_OPEN = "permission denied, open ";
    public static final String MSG_NO_SUCH_FILE = "no such file or directory ";
    public static final String MSG_NO_SUCH_FILE_OPEN = "no such file or directory, open ";
    public static final String MSG_OVER_SIZE_LIMIT = "user dir saved file size limit exceeded";

    /**
     * Fixed at construction; it both selects the controller in act and is reported as the action
     * name.
     */
    private String functionName;

    public FileSystemManager(String funcName, String args, int callbackId, ApiHandlerCallback apiHandlerCallback) {
        super(args, callbackId, apiHandlerCallback);
        this.functionName = funcName;
    }

    @Override
    public void act() {
        // Stays null when no case matches, which routes act into the failure branch below.
        AbsFileCtrl<String, ApiCallResult> absFileCtrl = null;
        // A switch on a String throws NullPointerException for a null name, so only non-null names
        // reach either branch.
        switch (functionName) {
            case "readFile":
                absFileCtrl = new ApiReadFileCtrl(functionName);
                break;
            case "rename":
                absFileCtrl = new ApiRenameCtrl(functionName);
                break;
            case "stat":
                absFileCtrl = new ApiStatCtrl(functionName);
                break;
            case "readdir":
                absFileCtrl = new ApiReadDirCtrl(functionName);
                break;
            case "access":
                absFileCtrl = new ApiAccessCtrl(functionName);
                break;
            case "copyFile":
                absFileCtrl = new ApiCopyFileCtrl(functionName);
                break;
            case "unlink":
                absFileCtrl = new ApiUnlinkCtrl(functionName);
                break;
            case "mkdir":
                absFileCtrl = new ApiMkDirCtrl(functionName);
                break;
            case "rmdir":
                absFileCtrl = new ApiRmDirCtrl(functionName);
                break;
            case "writeFile":
                absFileCtrl = new ApiWriteFileCtrl(functionName);
                break;
            case "unzip":
                absFileCtrl = new ApiUnzipCtrl(functionName);
                break;

        }
        ApiCallResult apiCallResult;
        if (absFileCtrl != null) {
            // The context is set before invoke so the controller has it while handling the
            // arguments.
            absFileCtrl.setMiniAppContext(mMiniAppContext);
            apiCallResult = absFileCtrl.invoke(mArgs);
        } else {
            // For example, a name of "truncate" gives the extra info "api is not supported in app:
            // truncate".
            String err = String.format("api is not supported in app: %s", functionName);
            AppBrandLogger.e(TAG, err);
            apiCallResult = ApiCallResult.Builder.createFail(functionName).extraInfo(err).build();
        }
        // Both branches assign apiCallResult, so the callback is sent once per act whether or not
        // the name was recognised.
        doApiHandlerCallback(apiCallResult);
    }

    @Override
    public String getActionName() {
        return functionName;
    }
}
