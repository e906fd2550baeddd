/*
 * Describes an OTP request body that Gson turns into JSON. Each constructor value is written under
 * the key in its SerializedName annotation, and every value is optional with a default of null.
 * Being Serializable, a whole instance can travel in a Bundle or Intent.
 */
package com.library.tonguestun.faworderingsdk.otp.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The field: use-site target puts Expose and SerializedName on the backing fields, which is where
 * Gson's reflection reads them.
 */
class OtpRequestBody(@field:Expose
                     @field:SerializedName("mobile")
                     val mobile: String? = null,
                         @field:Expose
                         @field:SerializedName("otp")
                         val otp: String? = null,
                         @field:Expose
                         @field:SerializedName("type")
                         val type: String? = null,
                         @field:Expose
                         @field:SerializedName("payment_provider_id")
                         val payment_provider_id: String? = null,
                         @field:Expose
                         @field:SerializedName("txnid")
                         val txnid: String? = null,
                         @field:Expose
                         @field:SerializedName("request_id")
                         val request_id: String? = null
                     ): Serializable
