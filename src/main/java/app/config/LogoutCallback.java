/*
 * Empty marker type for logout callbacks; LogoutTask casts any non-null instance to
 * DeleteAccountActivity.LogoutListener.
 */
package app.config;

public interface LogoutCallback {}
