/*
 * Client-side Binder proxy for the invalidation callback. Each broadcast packs an interface token
 * and the table names into a Parcel and sends them to the remote object without waiting for a
 * reply.
 */
package app.db;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationProxy implements MultiInstanceInvalidationCallback {
    public final IBinder remote;

    public MultiInstanceInvalidationProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void broadcastInvalidation(String[] tables) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
            data.writeStringArray(tables);
            // Transaction code 1 with FLAG_ONEWAY returns at once, so no reply Parcel is passed.
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
