package login.core.auth

import app.login.LoginRepository
import login.core.model.AuthTokenResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the answer of the email auth token request: a successful status hands the response on,
 * a failed status gives its message, an HTTP failure its code and a network failure its message.
 */
class AuthTokenCallback(private val callback: LoginRepository.LoginCallback?) : Callback<AuthTokenResponse> {

    override fun onFailure(call: Call<AuthTokenResponse>, t: Throwable) {
        callback?.onError(null, t.message)
    }

    override fun onResponse(call: Call<AuthTokenResponse>, response: Response<AuthTokenResponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            if (body.isSuccess()) {
                callback?.onDetailsFetched(body)
            } else {
                callback?.onError(body.message, null)
            }
        } else {
            callback?.onError(null, response.code().toString())
        }
    }
}
