/*
 * Runnable that performs one authorize call. It checks the API key through AuthorizationHelper and
 * builds an options bundle carrying a sandbox flag. It then passes the request, package name,
 * client id, redirect URI and scopes to the authorize method of a new constants object. Failures
 * it catches go to the callback's onError instead of being thrown.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import app.auth.identity.device.core.internal.sandbox.SandboxChecker;
import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;

public class AuthorizeRunnable implements Runnable {
    public final AuthorizationHelper authorizer;
    public final Context context;
    public final AuthCallback callback;
    public final Bundle options;
    public final AuthorizeRequest request;
    public final String[] scopes;

    public AuthorizeRunnable(AuthorizationHelper authorizer, Context context, AuthCallback callback, Bundle options, AuthorizeRequest request, String[] scopes) {
        this.authorizer = authorizer;
        this.context = context;
        this.callback = callback;
        this.options = options;
        this.request = request;
        this.scopes = scopes;
    }

    @Override
    public void run() {
        // An invalid API key ends the run with an access-denied error before any options are
        // built.
        if (!this.authorizer.isApiKeyValid(this.context)) {
            this.callback.onError(new AuthError("APIKey is invalid", AuthError.ERROR_TYPE.ERROR_ACCESS_DENIED));
            return;
        }
        // The options are copied so adding the sandbox flag leaves the caller's bundle unchanged;
        // null options give an empty bundle.
        Bundle bundle = this.options == null ? new Bundle() : new Bundle(this.options);
        AuthorizationOption sandboxOption = AuthorizationOption.SANDBOX;
        // A sandbox value already present in the options wins over the value detected from the
        // context.
        if (!bundle.containsKey(sandboxOption.key)) {
            bundle.putBoolean(sandboxOption.key, SandboxChecker.isSandboxEnabled(this.context));
        }
        AmazonAuthConstants amazonAuthConstants = new AmazonAuthConstants();
        try {
            AuthorizeRequest authorizeRequest = this.request;
            Context appContext = this.context;
            // The shared state from AuthorizationHelper and the same callback are passed in, so
            // success and failure from inside authorize both report through that callback.
            amazonAuthConstants.authorize(authorizeRequest, appContext, appContext.getPackageName(), this.authorizer.clientId, this.authorizer.getRedirectUri(this.context), this.scopes, true, AuthorizationHelper.sharedState, this.callback, bundle);
        } catch (AuthError e) {
            this.callback.onError(e);
        }
    }
}
