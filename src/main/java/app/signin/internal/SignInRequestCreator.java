/*
 * Rebuilds a SignInRequest by reading headers until the parcel position reaches the end value from
 * q, taking field 1 through m as the version and field 2 through c with AccountRequest.CREATOR as
 * the options.
 */
package app.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import account.AccountRequest;

public final class SignInRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.q(parcel);
        int version = 0;
        AccountRequest options = null;
        // Any other id goes to p; missing fields leave version 0 and options null, and a repeated
        // id keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.k(parcel);
            int fieldId = SafeParcelReader.i(header);
            if (fieldId == 1) {
                version = SafeParcelReader.m(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.p(parcel, header);
            } else {
                options = SafeParcelReader.c(parcel, header, AccountRequest.CREATOR);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new SignInRequest(version, options);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SignInRequest[i];
    }
}
