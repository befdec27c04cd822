/*
 * Rebuilds a SignInResponse by reading field headers until the parcel position reaches the end
 * value from q, then passes the parcel and that end to h before constructing the result.
 */
package app.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import account.ResolveAccountResult;

import connection.ConnectionResult;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.q(parcel);
        int version = 0;
        ConnectionResult connectionResult = null;
        ResolveAccountResult resolveAccountResult = null;
        // Absent fields stay at version 0 or null, and if an id repeats, the later read overwrites
        // the earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.k(parcel);
            int fieldId = SafeParcelReader.i(header);
            // Field 1 is the version from m; fields 2 and 3 are the ConnectionResult and
            // ResolveAccountResult, both read through c with their CREATORs; any other id goes to
            // p.
            if (fieldId == 1) {
                version = SafeParcelReader.m(parcel, header);
            } else if (fieldId == 2) {
                connectionResult = SafeParcelReader.c(parcel, header, ConnectionResult.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.p(parcel, header);
            } else {
                resolveAccountResult = SafeParcelReader.c(parcel, header, ResolveAccountResult.CREATOR);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new SignInResponse(version, connectionResult, resolveAccountResult);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SignInResponse[i];
    }
}
