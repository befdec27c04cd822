/*
 * Service side of a binder interface: it registers itself under a descriptor so local lookups find
 * it, and it dispatches incoming calls to handleTransaction.
 */
package app.credentials;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
    protected InterfaceStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    public final IBinder asBinder() {
        return this;
    }

    /**
     * Codes above 16777215 are offered to Binder's own handling first. Lower codes must start with
     * the matching interface token, or enforceInterface throws, before handleTransaction sees
     * them.
     */
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if(code > 16777215) {
            if(super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return this.handleTransaction(code, data, reply, flags);
    }

    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }
}
