package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * An app installation record, as the installation requests and replies (AddInstallationRequest,
 * CreateInstallationResponse, MGetResponse) carry it.
 * The models that carry it only keep it and compare it, so it has no fields of its own.
 */
@RpcKeep
public class Installation implements Serializable {
}
