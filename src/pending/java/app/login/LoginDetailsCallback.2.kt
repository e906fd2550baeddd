/*
 * Delivers the login-details reply: onLoginDetails when the body holds details with a truthy
 * status, and onError in every other case. A null listener turns each call into nothing.
 */
package app.login

import retrofit2.Call as d
import retrofit2.Callback as f_2
import retrofit2.Response as y
import com.zomato.loginkit.model.LoginDetails

class LoginDetailsCallback(private val loginCallbacks : LoginRepository, private val successListener: LoginRepository.LoginDetailsListener?) :
    f_2<LoginDetails.Container> {
    override fun onFailure(call: d<LoginDetails.Container?>?, throwable: Throwable?) {
        successListener?.onError(null, throwable?.message)
    }

    override fun onResponse(call: d<LoginDetails.Container?>?, response: y<LoginDetails.Container?>?) {
        // Covers both a null response, reported as the string "null", and any non-2xx status,
        // reported as its code, for example "401".
        if (response == null || !response.isSuccessful) {
            successListener?.onError(null, response?.code().toString())
            return
        }
        val loginDetails: LoginDetails? = response.body()?.loginDetails
        if (loginDetails != null && loginDetails.hasTruthyStatus()) {
            successListener?.onLoginDetails(loginDetails)
        } else {
            // The first argument is a non-empty message, else a non-empty displayMessage, else
            // null; the second is built by getLoginDetailsMessage.
            successListener?.onError(
                if (!loginDetails?.message.isNullOrEmpty()) loginDetails?.message
                else if (!loginDetails?.displayMessage.isNullOrEmpty()) loginDetails?.displayMessage
                else null,
                LoginRepository.getLoginDetailsMessage(loginCallbacks, loginDetails)
            )
        }
    }
}
