/*
 * Stores a Size or a SizeF in a Bundle under a key; each method first passes the bundle and the
 * key, with their parameter names, to ActiveDeviceStore.checkParam.
 */
package app.bundle;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import common.ActiveDeviceStore;

public abstract class BundleSizes {
    public static final void putSize(Bundle bundle, String str, Size size) {
        ActiveDeviceStore.checkParam(bundle, "bundle");
        ActiveDeviceStore.checkParam(str, "key");
        bundle.putSize(str, size);
    }

    public static final void putSizeF(Bundle bundle, String str, SizeF sizeF) {
        ActiveDeviceStore.checkParam(bundle, "bundle");
        ActiveDeviceStore.checkParam(str, "key");
        bundle.putSizeF(str, sizeF);
    }
}
