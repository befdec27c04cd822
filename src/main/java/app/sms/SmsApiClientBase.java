package app.sms;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base for binder proxies; keeps the remote binder and an interface descriptor.
 */
public class SmsApiClientBase implements IInterface
{
    private final String descriptor;
    private final IBinder binder;

    protected SmsApiClientBase(IBinder binder, String descriptor) {
        this.binder = binder;
        // The passed descriptor is ignored; the SMS retriever service descriptor is always used.
        this.descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
