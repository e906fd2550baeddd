package payments.otp

/** A request to cancel the payment of [trackId], with the reason the server records (e.g. "user_cancellation"). */
class OtpRequest(val trackId: String, val reason: String)
