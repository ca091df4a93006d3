package com.tt.xs.miniapphost.event;

/**
 * Stand-in for the mini-app SDK's (tt.xs) public event names, which the SDK's inner event names
 * extend; the host reads none of them.
 */
public interface EventNameConstant {
}
