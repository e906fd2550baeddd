/*
 * Request body for resending an OTP. Both fields are var, so one instance can be updated in place,
 * and resendCount cannot be null.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionResendRequestModel(
    @Expose
    @SerializedName("phone_number")
    var phoneNumber: String?,
    @Expose
    @SerializedName("resend_count")
    var resendCount: Int

) : Serializable
