/*
 * Wraps a remote IBinder for calls whose arguments travel in Parcels. A call starts with
 * obtainRequestParcel, which writes the descriptor as the interface token. The subclass then adds
 * arguments and passes the parcel to one of three senders: one-way with no reply, two-way
 * returning the reply, or two-way with the reply dropped. Every sender recycles the request
 * parcel, so it must not be touched after sending.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteClientBase implements IInterface
{
    private final IBinder mRemote;
    private final String descriptor;

    protected RemoteClientBase(IBinder binder, String descriptor) {
        this.mRemote = binder;
        this.descriptor = descriptor;
    }

    // Sends the command argument as the transaction code.
    protected final void sendOneWayRequest(int command, Parcel data) throws RemoteException {
        try {
            // FLAG_ONEWAY returns without waiting and gives no reply, so remote failures are not
            // reported here.
            this.mRemote.transact(command, data, null, IBinder.FLAG_ONEWAY);
        }
        finally {
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    protected final Parcel obtainRequestParcel() {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    // Sends the command argument as the transaction code; the caller recycles the reply.
    protected final Parcel transactAndRead(int command, Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            this.mRemote.transact(command, data, reply, 0);
            reply.readException();
            return reply;
        }
        catch (RuntimeException ex) {
            reply.recycle();
            throw ex;
        }
        finally {
            data.recycle();
        }
    }

    /**
     * Like the other senders, this one uses the caller's code n as it is.
     */
    protected final void transactVoid(int n, Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            this.mRemote.transact(n, data, reply, 0);
            reply.readException();
        }
        finally {
            data.recycle();
            reply.recycle();
        }
    }
}
