/*
 * Rebuilds a ScopesResult by reading field headers until the parcel position reaches the end value
 * from q, keeping field 1 as the scope list and field 2 as the token.
 */
package app.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ScopesResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.q(parcel);
        ArrayList<String> grantedScopes = null;
        String token = null;
        // Ids other than 1 or 2 go to p and never reach the result; an absent field leaves null,
        // and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.k(parcel);
            int fieldId = SafeParcelReader.i(header);
            if (fieldId == 1) {
                grantedScopes = SafeParcelReader.e(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.p(parcel, header);
            } else {
                token = SafeParcelReader.d(parcel, header);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new ScopesResult(grantedScopes, token);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ScopesResult[i];
    }
}
