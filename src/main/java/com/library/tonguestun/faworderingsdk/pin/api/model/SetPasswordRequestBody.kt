/*
 * Request payload for a password call; every field is optional and Gson writes it under the
 * snake_case key in its @SerializedName, e.g. currentPassword as current_password.
 */
package com.library.tonguestun.faworderingsdk.pin.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SetPasswordRequestBody(
    @SerializedName("type") val type: String? = null,
    @SerializedName("otp") val otp: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("current_password") val currentPassword: String? = null,
    @SerializedName("change") val change: String? = null,
    @SerializedName("method") val method: String? = null

) : Serializable {}
