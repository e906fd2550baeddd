package app.feedback.api;

/**
 * Added and removed through LoginBroadcastHelper.
 */
public interface UserLoginListener {

    /**
     * Called when the user has logged in.
     */
    void userHasLoggedIn();

}
