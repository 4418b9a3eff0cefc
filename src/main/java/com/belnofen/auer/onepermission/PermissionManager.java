package com.belnofen.auer.onepermission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

public class PermissionManager {

    /**
     * Asks only when not yet granted and on API 23 or later; the answer arrives in the activity's
     * onRequestPermissionsResult with request code 0.
     */
    public static void requestLocationPermission(String permission) {
        if(!hasPermission(permission)) {
            //If the version is less than this, then the permission was granted at install time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                UnityPlayer.currentActivity.requestPermissions(
                        new String[]{permission},
                        0);
            }
        }
    }

    public static boolean hasPermission(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
            //It is granted because user has granted the permission at installation time.
        } else if (UnityPlayer.currentActivity.getApplicationContext().checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
            //User is asked to grant the permission at run time
        } else {
            return true;
            //User has granted the permission at run time
        }
    }

    /**
     * Returns shouldShowRequestPermissionRationale, which is false both before the first request
     * and after a denial with "don't ask again"; below API 23 the result is always true.
     */
    public static boolean hasForeverPermission(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
            //It is granted because user has granted the permission at installation time.
        } else {
            return UnityPlayer.currentActivity.shouldShowRequestPermissionRationale(permission);
            //True if the app should show the user a rationale before requesting the permission again
        }
    }

    public static void openAppSettingsIntent() {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", UnityPlayer.currentActivity.getPackageName(), null));
        // NEW_TASK opens the settings screen in its own task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UnityPlayer.currentActivity.startActivity(i);
    }

}
