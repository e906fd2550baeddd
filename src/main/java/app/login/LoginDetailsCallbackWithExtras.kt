/*
 * Handles the login-details reply for a sign-in that carries GoogleCredentials, calling
 * onLoginDetails on success and onError otherwise. Call and response are non-null here, so there
 * is no null-response branch.
 */
package app.login

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zomato.loginkit.model.LoginDetails

class LoginDetailsCallbackWithExtras(
    private val loginCallbacks: LoginRepository,
    private val successListener: LoginRepository.LoginDetailsListener?,
    private val extras: GoogleCredentials
) : Callback<LoginDetails.Container?> {

    override fun onFailure(call: Call<LoginDetails.Container?>, t: Throwable) {
        successListener?.onError(null, t.message)
    }

    override fun onResponse(
        call: Call<LoginDetails.Container?>,
        response: Response<LoginDetails.Container?>
    ) {
        if (!response.isSuccessful) {
            successListener?.onError(null, response.code().toString())
            return
        }

        val body = response.body()
        val loginDetails: LoginDetails? = body?.loginDetails

        if (loginDetails != null && loginDetails.hasTruthyStatus()) {
            // The credentials' displayName is copied into extraInfo before the listener sees the
            // details, so failed replies never receive it.
            loginDetails.extraInfo = extras.displayName
            successListener?.onLoginDetails(loginDetails)
        } else {
            // Error text prefers a non-empty message, then a non-empty displayMessage, else null.
            // A missing body lands here with both fields null, so the first argument is null.
            successListener?.onError(
                if (!loginDetails?.message.isNullOrEmpty()) loginDetails?.message
                else if (!loginDetails?.displayMessage.isNullOrEmpty()) loginDetails?.displayMessage
                else null,
                LoginRepository.getLoginDetailsMessage(loginCallbacks, loginDetails)
            )
        }
    }
}
