/*
 * Makes the login network calls and relays their results to the listener interfaces nested here.
 * fetchLoginDetails requests a guest login, and LoginDetailsCallback passes its uuid to a
 * LoginTokenCallback. verifyOtp links a hash with Facebook or Google credentials and builds
 * LoginDetails from the reply. Each call reports onStart before the request is queued and then
 * reports a result or onError(statusMessage, errorCode). getLoginDetailsMessage picks a readable
 * message for a LoginDetails.
 */
package app.login

import android.text.TextUtils
import login.core.LoginApi
import login.core.LoginComponents
import app.json.VersionMapProvider
import app.login.model.ApiResponse2
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginRepository {

    /**
     * These fallback texts are returned by getLoginDetailsMessage when details are null, or when
     * they carry no message at all.
     */
    private val nullDetailsMessage = "LoginDetailsNull"
    private val zeroStatusMessage = "LoginDetailsStatusZero"
    /**
     * JvmField exposes service to Java as a plain field, without a getter.
     */
    @JvmField
    val service = RetrofitHelper.createService(LoginApi::class.java, LoginComponents.clientRetrofitManager)


    fun fetchLoginDetails(callback: LoginTokenCallback?) {
        callback?.onStart()
        val versionsMap = VersionMapProvider.getVersionMap()
        // The call is queued asynchronously; onStart has already fired by this point.
        service.fetchGuestLogin(versionsMap).enqueue(LoginDetailsCallback(callback))
    }


    fun verifyOtp(
        hash: String,
        credentials: FacebookCredentials?,
        googleCredentials: GoogleCredentials?,
        callBack: LoginDetailsListener?
    ) {
        // callBack is required: a null listener throws here, before any request is made.
        callBack!!.onStart()

        // Missing credentials become empty strings or false, so one call serves Facebook, Google,
        // both or neither. For example, a Google-only link sends fbToken "" and fbPermission "".
        val fbToken = credentials?.fbToken ?: ""
        val fbPermission = credentials?.fbPermissions ?: ""
        val googleToken = googleCredentials?.idToken ?: ""
        val hasGrantedPermission = googleCredentials?.hasPermissions ?: false
        val map = VersionMapProvider.getVersionMap()
        service.linkUser(hash, fbToken, fbPermission, googleToken, hasGrantedPermission, map)
            .enqueue(object: Callback<LoginOTPVerificationResponse>{
                override fun onFailure(
                    call: Call<LoginOTPVerificationResponse>,
                    error: Throwable?
                ) {
                    callBack?.onError(null, error?.message)
                }

                override fun onResponse(
                    call: Call<LoginOTPVerificationResponse>,
                    response: Response<LoginOTPVerificationResponse>
                ) {
                    // A successful HTTP reply with no body passes the status code as errorCode.
                    if(response.isSuccessful){
                        response.body()?.also { res ->
                            if(res.isSuccess()){
                                // Copies the token, id, name and thumb; the reply's email is
                                // stored in extraInfo.
                                callBack?.onLoginDetails(
                                    LoginDetails().apply {
                                        accessToken = res.accessToken;
                                        id= res.id;
                                        extraInfo = res.email;
                                        name = res.name;
                                        thumb = res.thumb;
                                    }
                                );
                            } else {
                                // A reply whose isSuccess is false passes its own message as
                                // statusMessage, with no errorCode.
                                callBack?.onError(res.message, null);
                            }
                        } ?: callBack?.onError(null, "${response.code()}")
                    } else {
                        // A non-2xx reply passes its HTTP code as errorCode, for example "500".
                        callBack?.onError(null, "${response.code()}")
                    }
                }

            })
    }

    companion object {
        @JvmStatic
        fun getLoginDetailsMessage(repository: LoginRepository, details: LoginDetails?): String? {
            // Checks in order: null details, then message, then displayMessage, then the fixed
            // fallback. TextUtils.isEmpty treats both null and "" as empty, so an empty message
            // with displayMessage "Try again" returns "Try again".
            return if (details == null) {
                repository.nullDetailsMessage
            } else if (!TextUtils.isEmpty(details.message)) {
                details.message
            } else if (!TextUtils.isEmpty(details.displayMessage)) {
                details.displayMessage
            } else {
                repository.zeroStatusMessage
            }
        }
    }

    /**
     * Each listener below inherits onStart and onError from BaseLoginCallback.
     */
    interface DetailsCallback : BaseLoginCallback {
        fun onDetailsFetched(apiResponse: ApiResponse2?)
    }

    interface BaseLoginCallback {
        fun onStart()
        fun onError(statusMessage: String?, errorCode: String?)
    }


    interface LoginResultListener: BaseLoginCallback

    interface LoginDetailsListener: BaseLoginCallback {
        fun onLoginDetails(
            details: LoginDetails
        )
    }

    interface AllowedLoginsListener: BaseLoginCallback
    interface AuthCallback: BaseLoginCallback {
        fun onVerified(response: LoginOTPVerificationResponse)
    }
    interface LoginTokenCallback : BaseLoginCallback {
        fun onSuccess(token: String)
    }

    /** Hears the token of a login, or the status of a login mail or OTP request. */
    interface LoginCallback : LoginTokenCallback, DetailsCallback
}
