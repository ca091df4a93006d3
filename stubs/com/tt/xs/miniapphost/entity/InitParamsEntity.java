package com.tt.xs.miniapphost.entity;

/** Stand-in for the mini-app SDK (tt.xs, not served): the host's init parameters (app id, channel, device, meta URLs). */
public class InitParamsEntity {
}
