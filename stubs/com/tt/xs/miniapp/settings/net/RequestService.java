package com.tt.xs.miniapp.settings.net;

/**
 * Stand-in for the mini-app SDK's (tt.xs) settings request service type, which the SDK's settings
 * config carries; the SDK core that sends through it is not in the tree, so no member is named.
 */
public interface RequestService {
}
