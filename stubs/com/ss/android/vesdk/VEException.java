/* Stand-in for the VESDK (not served): an editor/recorder failure with its return code. */
package com.ss.android.vesdk;

public class VEException extends RuntimeException {
    private final int retCd;

    public VEException(int retCd, String msg) {
        super(msg);
        this.retCd = retCd;
    }

}
