/*
 * Holds the plane array of an android.media.Image; the array is stored and returned as given, not
 * copied.
 */
package com.ss.android.medialib.camera;

import android.annotation.TargetApi;
import android.media.Image;

@TargetApi(19)
public class ImagePlanesHolder {
    Image.Plane[] planes;

    public ImagePlanesHolder() {
    }

    public ImagePlanesHolder(Image.Plane[] planes) {
        this.planes = planes;
    }

    public Image.Plane[] getPlanes() {
        return planes;
    }
}
