/*
 * Implements PinApiManager on top of the Retrofit PinService. Each method builds a Call, enqueues
 * it so it runs asynchronously, and wraps the caller's Callback in a small adapter. The adapters
 * map RetrofitCallback's onSuccess and onError to the app Callback's onSuccess and onFailure,
 * passing the response or throwable straight through, so callers never handle Retrofit types.
 */
package app.pin.api

import app.network.Callback
import com.library.tonguestun.faworderingsdk.network.RetrofitCallback
import com.library.tonguestun.faworderingsdk.otp.api.models.OtpRequestBody
import com.library.tonguestun.faworderingsdk.pin.api.model.SetPasswordRequestBody
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse

class PinApiManagerImpl(private val setPinService: PinService) : PinApiManager {
    class RequestOtpCallback(private val callback: Callback<Any>) : RetrofitCallback<Any>() {

        override fun onError(e: Throwable?) {
            callback.onFailure(e)
        }

        override fun onSuccess(response: Any) {
            callback.onSuccess(response)
        }
    }

    class ResendOtpCallback(private val callback: Callback<Any>) : RetrofitCallback<Any>() {
        override fun onSuccess(response: Any) {
            callback.onSuccess(response)
        }

        override fun onError(e: Throwable?) {
            callback.onFailure(e)
        }

    }

    /**
     * Because the parameter is Callback<in DataMessageResponse>, a callback typed for a supertype,
     * such as Callback<Any>, is also accepted.
     */
    class SetPasswordCallback(private val callback: Callback<in DataMessageResponse>) :
        RetrofitCallback<DataMessageResponse>() {
        override fun onSuccess(response: DataMessageResponse) {
            callback.onSuccess(response)
        }

        override fun onError(e: Throwable?) {
            callback.onFailure(e)
        }

    }

    override fun requestPinOtp(userId: String, callback: Callback<Any>) {
        setPinService.requestOtp(userId).enqueue(RequestOtpCallback(callback))
    }

    override fun setPassword(
        userId: String,
        setPasswordRequestBody: SetPasswordRequestBody,
        callback: Callback<in DataMessageResponse>
    ) {
        setPinService.setPassword(userId, setPasswordRequestBody).enqueue(
            SetPasswordCallback(
                callback
            )
        )
    }

    override fun resendPinOtp(userId: String, mobile: String, callback: Callback<Any>) {
        // The mobile number goes in the request body with type change_pin, the same type that
        // requestOtp fixes in its query string.
        setPinService.resendOtp(userId, OtpRequestBody(mobile, type = "change_pin")).enqueue(
            ResendOtpCallback(
                callback
            )
        )
    }
}
