package com.tt.xs.essential;

import com.tt.xs.miniapphost.entity.InitParamsEntity;

/** Stand-in for the mini-app SDK (tt.xs, not served): what the host must supply, here its init parameters. */
public interface HostEssentialDepend {
    InitParamsEntity createInitParams();
}
