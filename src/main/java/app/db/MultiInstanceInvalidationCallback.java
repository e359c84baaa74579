/*
 * Declares the Binder interface whose one call broadcasts invalidated table names.
 */
package app.db;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void broadcastInvalidation(String[] tables) throws RemoteException;
}
