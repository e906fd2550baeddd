package app.login;

/**
 * A listener told when the user logs in; the app's login listener
 * ({@link app.feedback.api.UserLoginListener}) under this package's name, so that it registers with
 * {@link LoginBroadcastHelper}.
 */
public interface UserLoginListener extends app.feedback.api.UserLoginListener {
}
