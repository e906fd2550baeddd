package app.session

/** A screen that follows a login started from it: the post-login work starting, the login itself, and the work done. */
interface LoginStateListener {
    fun postLoginHandlingStarted()

    fun onUserLogin()

    fun postLoginHandlingFinished()
}
