package com.tt.xs.miniapp.permission;

/** Stand-in for the mini-app SDK's (tt.xs) outcome of one permission request, as PermissionsResultAction reads it. */
public enum Permissions {
    GRANTED,
    DENIED,
    NOT_FOUND
}
