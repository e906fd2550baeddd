/*
 * Implements the three callbacks of f7 by writing an info-level log line under TAG that names
 * which callback fired; the Bundle and AuthError arguments are not used.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.amazon.identity.auth.device.AuthError;

public class LoggingAuthListener implements f7 {
    public static final String TAG = "r8";

    @Override
    public void b(Bundle bundle) {
        String str = TAG;
        Log.i(str, "onCancel");
    }

    @Override
    public void a(AuthError authError) {
        String str = TAG;
        Log.i(str, "onError");
    }

    @Override
    public void onSuccess(Bundle bundle) {
        String str = TAG;
        Log.i(str, "onSuccess");
    }
}
