/*
 * Merges the two inherited callbacks into one type with Bundle completion, Bundle success and
 * AuthError handlers.
 */
package unnamed;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

public interface AuthCallback extends f.e.a.a.a.a.a, f.e.a.a.a.c.a {
    void onComplete(Bundle bundle);

    @Override // f.e.a.a.a.a.a
    void a(AuthError authError);

    @Override // f.e.a.a.a.c.a
    void onSuccess(Bundle bundle);
}
