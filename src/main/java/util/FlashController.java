/*
 * Keeps the camera manager and the chosen camera id between calls. It works through the camera2
 * torch API and does not open the camera. Every failure is logged and swallowed, so callers never
 * see an exception.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Switches the camera torch. turnOn picks the first camera with a flash and remembers it for
 * turnOff; with no such camera both do nothing.
 */
public class FlashController {
    public CameraManager cameraManager;
    public String cameraId;

    /**
     * Only reports whether the device claims a flash. It does not find which camera has it.
     */
    public boolean isFlashAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public void turnOn(Context context) {
        try {
            // The search runs until a flash camera is found. If none is found, each later turnOn
            // searches again.
            if (cameraId == null) {
                cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                for (String id : cameraManager.getCameraIdList()) {
                    // The characteristic can be null, and Boolean.TRUE.equals treats null as no
                    // flash.
                    if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                        cameraId = id;
                        break;
                    }
                }
            }
            if (cameraId != null) {
                cameraManager.setTorchMode(cameraId, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void turnOff() {
        try {
            // Before any successful turnOn the id is null, and so is the manager, so this guard
            // keeps turnOff harmless.
            if (cameraId != null) {
                cameraManager.setTorchMode(cameraId, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
