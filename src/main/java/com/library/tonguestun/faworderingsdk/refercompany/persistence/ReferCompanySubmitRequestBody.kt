/*
 * Request body serialized by Gson, sending the user token, a client id and the form answers as
 * RequestBodyFieldData pairs under fields.
 */
package com.library.tonguestun.faworderingsdk.refercompany.persistence

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReferCompanySubmitRequestBody(
    @Expose
    @SerializedName("zomato_user_token")
    val userToken: String? = null,

    @Expose
    @SerializedName("client")
    val zomatoUserClientId: String? = null,

    @Expose
    @SerializedName("fields")
    val fields: List<RequestBodyFieldData>? = null

) : Serializable
