/* Stand-in for the effect platform SDK (not served): an effect task failure with its code and message. */
package com.ss.android.ugc.effectmanager.common.task;

public class EffectTaskException extends Exception {
    private final int errorCode;
    private final String msg;

    public EffectTaskException(int errorCode) {
        this(errorCode, codeMessage(errorCode));
    }

    public EffectTaskException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
        this.msg = msg;
    }

    private static String codeMessage(int code) {
        switch (code) {
            case 10002:
                return "effect not usable";
            case 10003:
                return "effect not found";
            default:
                return "effect error " + code;
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
