package app.common.actions.login;

/**
 * Told when the user logs in (see {@link app.feedback.api.LoginBroadcastHelper}).
 */
public interface UserLoginListener extends app.feedback.api.UserLoginListener {
}
