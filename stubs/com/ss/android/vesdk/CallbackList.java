/* Stand-in for the VESDK (not served): a thread-safe list of callbacks that can be walked while it changes. */
package com.ss.android.vesdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackList<T> {
    private final List<T> callbacks = new CopyOnWriteArrayList<>();

    public boolean add(T callback) {
        if (callback == null || callbacks.contains(callback)) {
            return false;
        }
        return callbacks.add(callback);
    }

    public boolean remove(T callback) {
        return callbacks.remove(callback);
    }

    public List<T> getCallbacks() {
        return callbacks;
    }
}
