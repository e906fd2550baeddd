/*
 * Turns the login-details reply into one listener call: onLoginDetails when the body holds details
 * whose hasTruthyStatus() is true, and onError otherwise. A null listener makes every path a
 * no-op.
 */
package app.login

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zomato.loginkit.model.LoginDetails

class LoginDetailsCallbackLegacy(private val loginCallbacks : LoginRepository, private val successListener: LoginRepository.LoginDetailsListener?) :
    Callback<LoginDetails.Container> {
    override fun onFailure(call: Call<LoginDetails.Container?>?, throwable: Throwable?) {
        successListener?.onError(null, throwable?.message)
    }

    override fun onResponse(call: Call<LoginDetails.Container?>?, response: Response<LoginDetails.Container?>?) {
        // A null response reports the string "null", since code() is read through a safe call.
        if (response == null || !response.isSuccessful) {
            successListener?.onError(null, response?.code().toString())
            return
        }
        val loginDetails: LoginDetails? = response.body()?.loginDetails
        if (loginDetails != null && loginDetails.hasTruthyStatus()) {
            successListener?.onLoginDetails(loginDetails)
        } else {
            // The first argument is message if non-empty, else displayMessage if non-empty, else
            // null; for example, message "" and displayMessage "Try again" give "Try again". The
            // second argument comes from getLoginDetailsMessage, which is handed null when the
            // body had no details.
            successListener?.onError(
                if (!loginDetails?.message.isNullOrEmpty()) loginDetails?.message
                else if (!loginDetails?.displayMessage.isNullOrEmpty()) loginDetails?.displayMessage
                else null,
                LoginRepository.getLoginDetailsMessage(loginCallbacks, loginDetails)
            )
        }
    }
}
