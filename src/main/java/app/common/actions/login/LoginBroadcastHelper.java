/*
 * Static pass-through to the app-wide login broadcast helper; each call forwards its listener
 * unchanged.
 */
package app.common.actions.login;

/**
 * Registers login listeners with the app's login broadcast ({@link app.feedback.api.LoginBroadcastHelper}).
 */
public final class LoginBroadcastHelper {

    /**
     * Only static methods; never instantiated.
     */
    private LoginBroadcastHelper() {
    }

    /**
     * This method adds no duplicate check of its own.
     */
    public static void register(app.feedback.api.UserLoginListener loginListener) {
        app.feedback.api.LoginBroadcastHelper.register(loginListener);
    }

    public static void unregister(app.feedback.api.UserLoginListener loginListener) {
        app.feedback.api.LoginBroadcastHelper.unregister(loginListener);
    }
}
