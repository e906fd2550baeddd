package unnamed;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

/**
 * Listener of an Amazon sign-in request: b is told of a cancel, a of an error, onSuccess of the
 * result (each with the request's bundle or error).
 */
public interface f7 {
    void b(Bundle bundle);

    void a(AuthError authError);

    void onSuccess(Bundle bundle);
}
