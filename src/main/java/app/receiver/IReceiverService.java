/*
 * Defines a one-method Binder interface that hands a Bundle across and gets an int back.
 * Stub.asInterface turns a raw IBinder into a callable object. It returns the local implementation
 * when that object is in this process, otherwise a Proxy that marshals the call into a Parcel. The
 * descriptor looked up in asInterface and the one written as the interface token are the same
 * string and must stay identical.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {
   int dispatchBundle(Bundle bundle) throws RemoteException;

   public abstract static class Stub extends Binder implements IReceiverService {
      /**
       * Returns null for a null binder, so callers must check before calling dispatchBundle.
       */
      public static IReceiverService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface iface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            return (iface != null && iface instanceof IReceiverService) ? (IReceiverService) iface : new Proxy(binder);
         }
      }

      public static IReceiverService getDefaultImpl() {
         return Proxy.sDefaultImpl;
      }

      private static class Proxy implements IReceiverService {
         public static IReceiverService sDefaultImpl;
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.mRemote;
         }

         @Override
         public int dispatchBundle(Bundle bundle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            int result;
            try {
               data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
               // A leading 1 or 0 tells the reader whether a Bundle follows, so a null bundle
               // travels as just the 0 marker.
               if (bundle != null) {
                  data.writeInt(1);
                  bundle.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }
               // Sends with code 1; when transact returns false and a fallback implementation is
               // registered, the call goes to it instead of reading the reply.
               if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  result = Stub.getDefaultImpl().dispatchBundle(bundle);
               } else {
                  // readException rethrows any exception the remote side recorded before the int
                  // result is read.
                  reply.readException();
                  result = reply.readInt();
               }
            } finally {
               // Both pooled parcels are returned on every path, including thrown exceptions.
               reply.recycle();
               data.recycle();
            }
            return result;
         }
      }
   }
}
