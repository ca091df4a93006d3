// Stand-in for the device-security SDK (not served): the instance that carries the device and install ids.
package com.ss.sys.ces.out;

public interface ISdk {
    void setParams(String deviceId, String installId);
}
