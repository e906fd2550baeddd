package app.login

/**
 * A screen that asked for login before an action: told once the user has logged in, so the held
 * action can run. BaseActivity delivers the login to it as a [UserLoginAware] on its next resume.
 */
interface PostLoginRequester : UserLoginAware {
    fun onLoggedIn()

    override fun onUserLoggedIn() {
        onLoggedIn()
    }
}
