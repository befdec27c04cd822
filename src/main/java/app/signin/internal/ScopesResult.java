/*
 * Holds a list of granted scope strings and a token, derives a status from the token alone, and
 * writes both as safe-parcel fields 1 and 2, the ids ScopesResultCreator reads back.
 */
package app.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ScopesResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<ScopesResult> CREATOR = new ScopesResultCreator();
    private final List<String> grantedScopes;
    private final String token;

    public ScopesResult(List<String> list, String str) {
        this.grantedScopes = list;
        this.token = str;
    }

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        // Only whether token is null decides the result: non-null gives Status.g, null gives
        // Status.k, and grantedScopes is never consulted.
        if (this.token != null) {
            return Status.g;
        }
        return Status.k;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null list or token is left out of the parcel, so the creator keeps its
        // null default for that field.
        SafeParcelWriter.writeStringList(parcel, 1, this.grantedScopes, false);
        SafeParcelWriter.writeString(parcel, 2, this.token, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
