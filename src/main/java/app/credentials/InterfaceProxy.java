/*
 * Client side of a binder interface. newParcel starts a request with the interface token, a
 * subclass writes its arguments, and transact sends the request and frees both parcels.
 */
package app.credentials;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected InterfaceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel newParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * Sends synchronously with flags 0, and readException rethrows any exception the remote side
     * reported. Both parcels are recycled on every path, so data must not be used after this call,
     * and the reply's contents are dropped.
     */
    protected final void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
        }
        catch(Throwable e) {
            data.recycle();
            reply.recycle();
            throw e;
        }

        data.recycle();
        reply.recycle();
    }
}
