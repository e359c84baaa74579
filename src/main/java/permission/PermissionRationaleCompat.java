package permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * androidx ActivityCompat.shouldShowRequestPermissionRationale under the home screen's name.
 */
public final class PermissionRationaleCompat {

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
