/*
 * Contract for the PIN change flow: request or resend a change-PIN OTP and set a new password for
 * a user, with each result reported asynchronously through a Callback.
 */
package app.pin.api

import app.network.Callback
import com.library.tonguestun.faworderingsdk.pin.api.model.SetPasswordRequestBody
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse

interface PinApiManager {
    fun requestPinOtp(userId: String, callback: Callback<Any>)

    fun setPassword(
        userId: String,
        setPasswordRequestBody: SetPasswordRequestBody,
        callback: Callback<in DataMessageResponse>
    )

    fun resendPinOtp(userId: String, mobile: String, callback: Callback<Any>)
}
