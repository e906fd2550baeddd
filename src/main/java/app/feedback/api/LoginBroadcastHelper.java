package app.feedback.api;

public class LoginBroadcastHelper {

    /**
     * Register the given {@link UserLoginListener} to receive updates on user login.
     */
    public static void register(UserLoginListener loginListener) {
        // A null listener is forwarded as given. Only unregister ignores null.
        LoginListenerRegistry.holder.getInstance().addLoginListener(loginListener);
    }

    /**
     * Remove the given {@link UserLoginListener} that is receiving updates on user login.
     */
    public static void unregister(UserLoginListener loginListener) {
        if (loginListener != null) {
            LoginListenerRegistry.holder.getInstance().removeLoginListener(loginListener);
        }
    }

}
