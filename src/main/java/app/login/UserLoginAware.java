package app.login;

/**
 * An activity that wants to know about a login: BaseActivity registers a login listener for it and
 * calls {@link #onUserLoggedIn()} on its next resume after the user logged in.
 */
public interface UserLoginAware {

    /**
     * Called once, on resume, after the user logged in.
     */
    void onUserLoggedIn();
}
