// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served), written from its callers: marks an activity
// whose screen keeps the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
