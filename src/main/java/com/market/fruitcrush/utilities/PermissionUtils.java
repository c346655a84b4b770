package com.market.fruitcrush.utilities;

import android.Manifest;
import android.app.Activity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * True when the permission is granted; otherwise it is asked for with the given request code and
 * the answer arrives in the activity's onRequestPermissionsResult.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean checkPhoneStatePermission(Activity activity, int requestCode) {
        return check(activity, requestCode, Manifest.permission.READ_PHONE_STATE, "The app needs the phone state to identify this device.");
    }

    public static boolean checkSmsPermission(Activity activity, int requestCode) {
        return check(activity, requestCode, Manifest.permission.READ_SMS, "The app needs to read SMS to verify your number.");
    }

    private static boolean check(Activity activity, int requestCode, String permission, String rationale) {
        if (EasyPermissions.hasPermissions(activity, permission)) {
            return true;
        }
        EasyPermissions.requestPermissions(activity, rationale, requestCode, permission);
        return false;
    }
}
