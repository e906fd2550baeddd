package amazonpay.silentpay;

import android.content.Intent;

import com.amazon.identity.auth.device.AuthError;

/**
 * Stand-in for the Amazon Pay silentpay SDK's error result (not served by any registry): the error
 * that an authorization result intent carries under "APAY_ERROR", if any.
 */
public class APayError extends Exception {

    public enum ErrorType {
        AUTH_ERROR,
        APAY_ERROR,
        LOW_MEMORY
    }

    private final ErrorType errorType;

    private final AuthError authError;

    public APayError(String message, ErrorType errorType, AuthError authError) {
        super(message);
        this.errorType = errorType;
        this.authError = authError;
    }

    public static APayError fromIntent(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        Object error = intent.getExtras().getSerializable("APAY_ERROR");
        return error instanceof APayError ? (APayError) error : null;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public AuthError getAuthError() {
        return authError;
    }
}
