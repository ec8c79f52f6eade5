/*
 * Checks and requests the app's runtime permissions, camera and fine location, and offers a
 * separate check that both fine and coarse location are granted. On platforms below Marshmallow,
 * hasAllPermissions reports everything as granted, since permissions there are granted at install.
 */
package com.fenvelia.brewsurvey.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionsUtil {
    public static boolean hasPermissions(Activity activity) {
        return hasAllPermissions(activity, getRequiredPermissions());
    }

    public static void requestPermissions(Activity activity) {
        // It asks only on Marshmallow or later and only when something is missing. The whole
        // required set is requested, including permissions already granted, and the activity's
        // result callback sees request code 1.
        if (isMarshmallowOrAbove() && !hasPermissions(activity)) {
            String[] permissions = getRequiredPermissions();

            ActivityCompat.requestPermissions(activity,
                    permissions,
                    1);
        }
    }

    public static boolean isMarshmallowOrAbove() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    public static String[] getRequiredPermissions() {
        return new String[]{Manifest.permission.CAMERA
                , Manifest.permission.ACCESS_FINE_LOCATION
        };
    }

    public static boolean hasLocationPermission(Context context) {
        // Both permissions must be granted, and unlike hasAllPermissions this check has no version
        // guard.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAllPermissions(Context context, String... permissions) {
        boolean success = true;

        // A null context, a null array or an older platform skips the loop and reports true; an
        // empty array is also true.
        if (isMarshmallowOrAbove() && context != null
                && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    success = false;
                    break;
                }
            }
        }
        return success;
    }
}
