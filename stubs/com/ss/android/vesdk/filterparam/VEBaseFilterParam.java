/* Stand-in for the VESDK (not served): base of the editor's filter parameters. */
package com.ss.android.vesdk.filterparam;

public class VEBaseFilterParam {
    public String filterName = "";
}
