/*
 * Turns incoming binder transactions into callbacks: dispatchTransaction switches on the
 * transaction code and reads the parcelables that code carries. Only code 8 forwards its value, a
 * SignInResponse, to onResult, which subclasses such as DefaultSignInCallbacks supply.
 */
package app.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import connection.ConnectionResult;

import ipc.ParcelUtils;
import app.telemetry.RemoteStubBase;

public abstract class SignInCallbacksStub extends RemoteStubBase implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override // app.telemetry.RemoteStubBase
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes 3, 4, 6, 7 and 9 pass their arguments to ParcelUtils.readParcelable and drop what
        // it returns; reads follow the parcel's sequential order, e.g. code 3 takes
        // ConnectionResult before SignInStatusResult.
        switch (i) {
            case 3:
                ParcelUtils.readParcelable(parcel, ConnectionResult.CREATOR);
                ParcelUtils.readParcelable(parcel, SignInStatusResult.CREATOR);
                break;
            case 4:
                ParcelUtils.readParcelable(parcel, Status.CREATOR);
                break;
            case 5:
            // Code 5 and every unlisted code return false without writing to the reply parcel.
            default:
                return false;
            case 6:
                ParcelUtils.readParcelable(parcel, Status.CREATOR);
                break;
            case 7:
                ParcelUtils.readParcelable(parcel, Status.CREATOR);
                ParcelUtils.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                onResult(ParcelUtils.readParcelable(parcel, SignInResponse.CREATOR));
                break;
            case 9:
                ParcelUtils.readParcelable(parcel, ScopesResult.CREATOR);
                break;
        }
        // Reached only by handled codes, which mark the reply as exception-free before returning
        // true.
        parcel2.writeNoException();
        return true;
    }
}
