package app.login

/**
 * A screen that asked for login before an action: told once the user has logged in, so the held
 * action can run.
 */
interface PostLoginRequester {
    fun onLoggedIn()
}
