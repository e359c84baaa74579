/*
 * Reports whether the calling user is running unlocked, as the system UserManager says.
 */
package app.bundle;

import android.content.Context;
import android.os.UserManager;

public abstract class UserState {
    public static boolean isUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
