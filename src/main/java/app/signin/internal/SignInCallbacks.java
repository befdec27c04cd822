/*
 * Declares the one onResult callback that SignInCallbacksStub calls for incoming transaction 8.
 */
package app.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInCallbacks extends IInterface {
    void onResult(SignInResponse signInResponse) throws RemoteException;
}
