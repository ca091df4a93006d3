/* Stand-in for the VESDK (not served): the editor's canvas (background) filter: a colour or an image. */
package com.ss.android.vesdk.filterparam;

public class VECanvasFilterParam extends VEBaseFilterParam {
    public enum SourceType { COLOR, IMAGE, BLUR }

    public int sourceType = SourceType.COLOR.ordinal();
    public int width;
    public int height;
    public int color;
    public String imagePath;

    public VECanvasFilterParam() {
        filterName = "canvas blend";
    }
}
