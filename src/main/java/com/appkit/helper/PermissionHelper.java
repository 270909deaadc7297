/*
 * Checks and requests the image-reading and camera permissions for an activity. The
 * single-permission checks return true when the permission is granted. Otherwise they fire a
 * request with the caller's request code and return false, so the answer arrives later in the
 * activity's permission result. requestPermissions asks for every missing permission in one
 * request.
 */
package com.appkit.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the storage and camera permissions, and asks for those that are missing.
 */
public final class PermissionHelper {

    /**
     * API 33 and up read images through READ_MEDIA_IMAGES, and older releases use
     * READ_EXTERNAL_STORAGE.
     */
    private static String storagePermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private static boolean granted(Activity activity, String permission) {
        // Below API 23 permissions are granted at install, so the runtime check is skipped.
        return Build.VERSION.SDK_INT < 23
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean hasPermission(Activity activity, int requestCode, String permission) {
        if (granted(activity, permission)) {
            return true;
        }
        // This line is only reached when granted is false, which implies API 23 or later, where
        // requestPermissions exists.
        activity.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    public static boolean hasStoragePermission(Activity activity, int requestCode) {
        return hasPermission(activity, requestCode, storagePermission());
    }

    public static boolean hasCameraPermission(Activity activity, int requestCode) {
        return hasPermission(activity, requestCode, Manifest.permission.CAMERA);
    }

    public static void requestPermissions(Activity activity, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{storagePermission(), Manifest.permission.CAMERA}) {
            if (!granted(activity, permission)) {
                missing.add(permission);
            }
        }
        // An empty list skips the call, so nothing is asked when both permissions are held.
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }
}
