/*
 * Client for a credentials binder service built on GmsClient. It names the service descriptor,
 * start action and minimum APK version, turns the bound IBinder into a CredentialsServiceProxy,
 * and sends its options as a Bundle with each service request. The constructor fixes those options
 * once and fills in a fresh random session id from TokenGenerator, so every client instance
 * carries its own id.
 */
package app.credentials;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import authapi.AuthApiConfig;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class CredentialsClient extends GmsClient {
    private final AuthApiConfig.CredentialsOptions options;

    public CredentialsClient(Context context, Looper looper, ClientSettings clientSettings, AuthApiConfig.CredentialsOptions credentialsOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 68, clientSettings, connectionCallbacks, connectionFailedListener);
        // A null argument falls back to DEFAULT; the session id is then set on a builder seeded
        // from those options, and the final options are built from that builder.
        AuthApiConfig.CredentialsOptions.Builder builder = new AuthApiConfig.CredentialsOptions.Builder(
                credentialsOptions == null ? AuthApiConfig.CredentialsOptions.DEFAULT : credentialsOptions);
        builder.setSessionId(TokenGenerator.generateToken());
        this.options = new AuthApiConfig.CredentialsOptions(builder);
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12800000;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        // No binder means there is nothing to wrap, so no interface is returned.
        if(binder == null) {
            return null;
        }

        // When the service object lives in this same process, queryLocalInterface hands it back
        // and it is used directly. Otherwise calls go through a new proxy over the binder.
        IInterface service = binder.queryLocalInterface("com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
        if((service instanceof CredentialsServiceProxy)) {
            return ((CredentialsServiceProxy)service);
        }

        return new CredentialsServiceProxy(binder);
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        Bundle extras = this.options.toBundle();
        return extras;
    }
}
