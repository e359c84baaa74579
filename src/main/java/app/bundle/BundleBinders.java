/*
 * Stores a binder in a Bundle under a key, first passing the bundle and the key, with their
 * parameter names, to ActiveDeviceStore.checkParam.
 */
package app.bundle;

import android.os.Bundle;
import android.os.IBinder;

import common.ActiveDeviceStore;

public abstract class BundleBinders {
    public static final void putBinder(Bundle bundle, String str, IBinder iBinder) {
        ActiveDeviceStore.checkParam(bundle, "bundle");
        ActiveDeviceStore.checkParam(str, "key");
        bundle.putBinder(str, iBinder);
    }
}
