package app.signin.internal;

/**
 * No-op default so callers can pass callbacks without handling every transaction.
 */
public class DefaultSignInCallbacks extends SignInCallbacksStub {
    // Ignores the sign-in response unless a subclass handles it.
    @Override // app.signin.internal.SignInCallbacks
    public void onResult(SignInResponse signInResponse) {
    }
}
