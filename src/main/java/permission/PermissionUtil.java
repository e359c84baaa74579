package permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * androidx ContextCompat.checkSelfPermission under the login screen's name: 0 when granted.
 */
public final class PermissionUtil {

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
