/*
 * Client side of the sign-in service: signIn writes the request and then the callbacks object into
 * one parcel and sends it as transaction 12.
 */
package app.signin.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelUtils;
import app.telemetry.RemoteClientBase;

public final class SignInServiceProxy extends RemoteClientBase implements IInterface {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(SignInRequest signInRequest, SignInCallbacks signInCallbacks) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        // The request must precede the callbacks, since the receiving side reads the parcel
        // sequentially in the same order.
        ParcelUtils.writeParcelable(parcel, signInRequest);
        ParcelUtils.writeInterface(parcel, signInCallbacks);
        transactVoid(12, parcel);
    }
}
