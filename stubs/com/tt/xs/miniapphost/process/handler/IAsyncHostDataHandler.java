package com.tt.xs.miniapphost.process.handler;

/**
 * Stand-in for the mini-app SDK's (tt.xs) host data handler answered later; the host registers
 * none, so nothing of it is named here.
 */
public interface IAsyncHostDataHandler {
}
