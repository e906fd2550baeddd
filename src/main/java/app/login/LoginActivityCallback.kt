package app.login

/**
 * A login result listener that also hears what a sent OTP request returned: the server's message
 * and the hash that the OTP is then verified with.
 */
interface LoginActivityCallback : LoginRepository.LoginResultListener {
    fun onSuccess(message: String, hash: String?)
}
