/*
 * Carries a version number and AccountRequest options through a parcel as safe-parcel fields 1 and
 * 2, the ids SignInRequestCreator reads back.
 */
package app.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountRequest;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    final int version;
    final AccountRequest options;

    SignInRequest(int version, AccountRequest options) {
        this.version = version;
        this.options = options;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // The flags i pass through to the nested options; with false, a null options value is left
        // out and the creator keeps null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.options, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
