/*
 * Rebuilds a SignInStatusResult by reading field headers until the parcel position reaches the end
 * value from q: field 1 is the version, 2 the status code and 3 the resolution Intent.
 */
package app.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInStatusResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.q(parcel);
        Intent intent = null;
        // Absent fields keep these defaults, so a parcel with no field 1 yields version 0, not the
        // 2 that the no-argument constructor sets.
        int statusCode = 0;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.k(parcel);
            int fieldId = SafeParcelReader.i(header);
            if (fieldId == 1) {
                version = SafeParcelReader.m(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    // Ids other than 1, 2 or 3 go to p and are not kept.
                    SafeParcelReader.p(parcel, header);
                } else {
                    intent = SafeParcelReader.c(parcel, header, Intent.CREATOR);
                }
            } else {
                statusCode = SafeParcelReader.m(parcel, header);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new SignInStatusResult(version, statusCode, intent);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SignInStatusResult[i];
    }
}
