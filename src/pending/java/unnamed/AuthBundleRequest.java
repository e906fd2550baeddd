/*
 * Service call that asks the bound AuthService for a token bundle covering the given scopes,
 * passing the caller's package name, and returns that bundle as the call's result.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.amazon.identity.auth.device.AuthError;

public class AuthBundleRequest extends RetryingServiceCall {
    public final Bundle bundle;
    public final String[] scopes;

    public AuthBundleRequest(AmazonAuthConstants amazonAuthConstants, String[] strArr, Bundle bundle2) {
        this.scopes = strArr;
        this.bundle = bundle2;
    }

    @Override // unnamed.RetryingServiceCall
    public Object handleResponse(Context context, AuthService authService) throws AuthError, RemoteException {
        String[] strArr = this.scopes;
        Bundle bundle2 = this.bundle;
        String str = AmazonAuthConstants.TAG;
        Bundle tokenBundle = authService.getTokenBundle(bundle2, context.getPackageName(), strArr);
        if (tokenBundle != null) {
            // Setting the app's class loader lets values unmarshalled from the returned Bundle
            // resolve app classes. A null bundle is returned unchanged.
            tokenBundle.setClassLoader(context.getClassLoader());
        }
        return tokenBundle;
    }
}
