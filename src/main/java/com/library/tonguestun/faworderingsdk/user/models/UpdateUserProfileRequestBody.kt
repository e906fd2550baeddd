/*
 * Gson request body for updating the user profile, carrying the current screen plus an optional QR
 * code, cafe location and list of field values.
 */
package com.library.tonguestun.faworderingsdk.user.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.refercompany.persistence.RequestBodyFieldData
import java.io.Serializable

/**
 * Only currentState must be passed; the other arguments default to null.
 */
class UpdateUserProfileRequestBody(
    @SerializedName("current_screen")
    @Expose
    val currentState: String?,

    @SerializedName("qr_code")
    @Expose
    val qrCode: String? = null,

    @SerializedName("location")
    @Expose
    val currentCafe: UserCafeObj? = null,

    @SerializedName("fields")
    @Expose
    val fields: ArrayList<RequestBodyFieldData>? = null
) : Serializable
