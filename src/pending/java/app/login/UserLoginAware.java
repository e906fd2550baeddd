package app.login;

/**
 * An activity that wants to hear of a login: BaseActivity registers a login listener for it and
 * calls {@link #onUserLoggedIn()} once on the next resume after the user logged in.
 */
public interface UserLoginAware {

    void onUserLoggedIn();
}
