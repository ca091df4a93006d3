package com.tt.xs.miniapphost.process.handler;

/**
 * Stand-in for the mini-app SDK's (tt.xs) host data handler answered later; the host registers
 * none, so only its type is named here.
 */
public interface IAsyncHostDataHandler {
    String getType();
}
