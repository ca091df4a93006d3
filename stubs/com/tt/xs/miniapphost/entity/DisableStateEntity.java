package com.tt.xs.miniapphost.entity;

/**
 * Stand-in for the mini-app SDK's (tt.xs) "mini-app disabled" state a host may report (the host
 * reports none).
 */
public class DisableStateEntity {
}
