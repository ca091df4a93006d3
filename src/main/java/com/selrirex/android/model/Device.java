package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A device record, as the device-registry requests and replies (AddDeviceRequest, DeviceResponse,
 * MGetResponse) carry it.
 * The models that carry it only keep it and compare it, so it has no fields of its own.
 */
@RpcKeep
public class Device implements Serializable {
}
