/*
 * Base for a Binder service object that registers itself under a descriptor and routes incoming
 * transactions to dispatchTransaction.
 */
package app.telemetry;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStubBase extends Binder implements IInterface
{
    protected RemoteStubBase(String descriptor) {
        // Registering here makes queryLocalInterface with this descriptor return this object
        // within the same process.
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF go to Binder's own handling first and skip the token check; any
        // such code left unhandled still reaches dispatchTransaction.
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.dispatchTransaction(code, data, reply, flags);
    }

    // Subclasses handle their own transaction codes.
    protected boolean dispatchTransaction(int command, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }
}
