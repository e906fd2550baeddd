package com.amazon.identity.auth.device;

/**
 * Stand-in for the Login with Amazon SDK's error type (outside code that no registry serves; a
 * sign-in service, not rebuilt): an exception that carries what kind of failure it was.
 */
public class AuthError extends Exception {

    public enum ERROR_TYPE {
        ERROR_ACCESS_DENIED,
        ERROR_SERVER_REPSONSE,
        ERROR_THREAD
    }

    private final ERROR_TYPE type;

    public AuthError(String message, ERROR_TYPE type) {
        super(message);
        this.type = type;
    }

    public AuthError(String message, Throwable cause, ERROR_TYPE type) {
        super(message, cause);
        this.type = type;
    }

    public ERROR_TYPE getType() {
        return type;
    }
}
