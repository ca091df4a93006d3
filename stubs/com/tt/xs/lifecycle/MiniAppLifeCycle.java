package com.tt.xs.lifecycle;

/**
 * Stand-in for the mini-app SDK's (tt.xs) mini-app lifecycle listener type that a host may supply
 * (the host supplies none).
 */
public interface MiniAppLifeCycle {
}
