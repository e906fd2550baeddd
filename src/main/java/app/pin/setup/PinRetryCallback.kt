package app.pin.setup

import app.network.Callback
import app.utils.Prefs
import com.zomato.commons.network.Resource

/**
 * A failed call never reaches pinResult directly; only the resend outcome does, through
 * PinFallbackCallback. Unset prefs send empty strings.
 */
class PinRetryCallback(private val state: PinState) : Callback<Any> {

    // On failure, falls back to resending the change-pin OTP to the stored phone number
    override fun onFailure(throwable: Throwable?) {
        state.pinApiManager.resendPinOtp(
            Prefs.getString("fw_user_id", ""),
            Prefs.getString("fw_user_phone_number", ""),
            PinFallbackCallback(state)
        )
    }

    override fun onSuccess(response: Any) {
        state.pinResult.value = Resource.success(response)
    }
}
