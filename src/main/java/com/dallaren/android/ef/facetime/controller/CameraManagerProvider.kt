/*
 * Supplies the system CameraManager from the app-wide context, and serves as CameraController's
 * lazy initializer.
 */
package com.dallaren.android.ef.facetime.controller

import android.content.Context
import android.hardware.camera2.CameraManager
import com.dallaren.android.appcontext.AppConfigDelegate

object CameraManagerProvider : Function0<CameraManager> {
    override fun invoke(): CameraManager {
        return AppConfigDelegate.getContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }
}
