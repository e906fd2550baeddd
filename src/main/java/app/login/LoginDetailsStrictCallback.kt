/*
 * Reports the login-details reply to the listener. When the HTTP call fails, the status code is
 * passed as onError's second argument. When the request never completes, the throwable's message
 * takes that place.
 */
package app.login

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zomato.loginkit.model.LoginDetails

/**
 *  Success path:
 *  - the response must be successful, and
 *  - body.loginDetails must be present with a truthy status.
 */
class LoginDetailsStrictCallback(
    private val loginCallbacks: LoginRepository,
    private val successListener: LoginRepository.LoginDetailsListener?
) : Callback<LoginDetails.Container> {

    override fun onFailure(call: Call<LoginDetails.Container>?, throwable: Throwable?) {
        successListener?.onError(null, throwable?.message)
    }

    override fun onResponse(
        call: Call<LoginDetails.Container>,
        response: Response<LoginDetails.Container>
    ) {
        if (!response.isSuccessful) {
            successListener?.onError(null, response.code().toString())
            return
        }
        val body = response.body()
        // A successful reply with no body leaves loginDetails null, which falls to the error
        // branch below instead of throwing.
        val loginDetails: LoginDetails? = body?.loginDetails

        if (loginDetails != null && loginDetails.hasTruthyStatus()) {
            successListener?.onLoginDetails(loginDetails)
        } else {
            // Message choice: a message of "Invalid OTP" wins over any displayMessage. With
            // message empty, a displayMessage of "Retry" is used, and with both empty or null,
            // null is passed.
            successListener?.onError(
                if (!loginDetails?.message.isNullOrEmpty()) loginDetails?.message
                else if (!loginDetails?.displayMessage.isNullOrEmpty()) loginDetails?.displayMessage
                else null,
                LoginRepository.getLoginDetailsMessage(loginCallbacks, loginDetails)
            )
        }
    }
}
