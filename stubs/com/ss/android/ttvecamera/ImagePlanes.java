/* Stand-in for the TTVE camera SDK (not served): the planes of one camera image. */
package com.ss.android.ttvecamera;

import android.media.Image;

public class ImagePlanes {
    public ImagePlanes(Image.Plane[] planes) {
    }
}
