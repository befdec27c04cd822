/*
 * Configures a ServiceClient for a remote binder service. The constructor passes a fixed int to
 * the base. The overrides supply the interface descriptor, the start action, a minimum version
 * number, the feature list and the proxy factory. createServiceInterface turns the bound IBinder
 * into an SmsServiceProxy.
 */
package app.sms;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.api.ClientCallback;
import app.api.ClientListener;

import app.client.ClientConfig;
import app.client.ServiceClient;
import app.feature.ApiFeature;

public final class SmsRetrieverClient extends ServiceClient
{
    public SmsRetrieverClient(Context context, Looper looper, ClientConfig callbacks, ClientCallback failedListener, ClientListener traceOptions) {
        super(context, looper, 126, callbacks, failedListener, traceOptions);
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final boolean supportsLocalCheck() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder service) {
        // A null binder yields null rather than a proxy.
        if (service == null) {
            return null;
        }
        // Uses the same descriptor getServiceDescriptor returns; an existing local SmsServiceProxy
        // is reused, any other result gets wrapped in a new proxy.
        IInterface iInterface = service.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        if (iInterface instanceof SmsServiceProxy) {
            return (SmsServiceProxy) iInterface;
        }
        return new SmsServiceProxy(service);
    }

    @Override
    public final ApiFeature[] getApiFeatures() {
        // Returns the shared static array itself, so a caller's change to it shows up everywhere.
        return SmsFeatures.FEATURES;
    }
}
