// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served): an activity that
// lays out against its own design size (getSizeInDp wide, or high when isBaseOnWidth is false).
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
