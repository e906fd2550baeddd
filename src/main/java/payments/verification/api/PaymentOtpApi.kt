/*
 * Retrofit interface for form-encoded POSTs that complete a payment with an OTP or request a new
 * one, both keyed by track_id.
 */
package payments.verification.api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PaymentOtpApi {

    @FormUrlEncoded
    @POST("payments/complete_payment_via_otp?")
    fun completePaymentOtp(@Field("track_id") trackId : String,
                           @Field("otp") otp : String) : Call<Any>

    @FormUrlEncoded
    @POST("payments/resend_complete_payment_otp?")
    fun resendOtp(@Field("track_id") trackId : String,
                  @Field("otp") otp : String) : Call<Any>
}
