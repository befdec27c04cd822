/*
 * Holds a version, an integer status code and an optional resolution Intent, maps the code to a
 * Status, and writes all three as safe-parcel fields 1 to 3 for SignInStatusResultCreator.
 */
package app.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInStatusResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<SignInStatusResult> CREATOR = new SignInStatusResultCreator();
    final int version;
    private int statusCode;
    private Intent resolution;

    public SignInStatusResult() {
        // The default is version 2, code 0 and no Intent, so getStatus on it gives Status.g.
        this(2, 0, null);
    }

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        // Only code 0 gives Status.g; any other code, e.g. 7 or -1, gives Status.k.
        if (this.statusCode == 0) {
            return Status.g;
        }
        return Status.k;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
        // With false, a null resolution is left out and comes back null.
        SafeParcelWriter.writeParcelable(parcel, 3, this.resolution, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    SignInStatusResult(int version, int statusCode, Intent resolution) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }
}
