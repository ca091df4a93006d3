package com.tt.xs.option;

/**
 * Stand-in for the mini-app SDK's (tt.xs) base of the host's option depends: the host's own depend
 * (from init) is made once, on first use, and calls go to it when there is one.
 */
public abstract class BaseAbstractHostDepend<T> {
    protected T defaultOptionDepend;
    private boolean injected;

    protected abstract T init();

    protected synchronized boolean inject() {
        if (!injected) {
            defaultOptionDepend = init();
            injected = true;
        }
        return defaultOptionDepend != null;
    }
}
