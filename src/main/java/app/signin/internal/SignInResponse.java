/*
 * Carries the outcome of a sign-in as a version, a ConnectionResult and a ResolveAccountResult;
 * SignInCallbacksStub receives it with transaction 8 and hands it to onResult, where the two
 * getters expose the results.
 */
package app.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import account.ResolveAccountResult;

import connection.ConnectionResult;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    private final ConnectionResult connectionResult;
    private final ResolveAccountResult resolveAccountResult;
    final int version;

    SignInResponse(int version, ConnectionResult connectionResult, ResolveAccountResult resolveAccountResult) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.resolveAccountResult = resolveAccountResult;
    }

    /**
     * Returns null when the parcel held no field 2.
     */
    public final ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }

    public final ResolveAccountResult getResolveAccountResult() {
        return this.resolveAccountResult;
    }

    /**
     * Field ids 1, 2 and 3 must stay in step with SignInResponseCreator; a null ConnectionResult
     * or ResolveAccountResult is left out and read back as null.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeParcelable(parcel, 2, this.connectionResult, i, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.resolveAccountResult, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
