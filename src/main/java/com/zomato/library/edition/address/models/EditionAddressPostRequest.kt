package com.zomato.library.edition.address.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A request body holding an address_id, its address_type and an is_new_address flag, all non-null,
 * so Gson writes all three keys.
 */
data class EditionAddressPostRequest(
        @Expose @SerializedName("address_id") val addressID: Int,
        @Expose @SerializedName("address_type") val addressType: String,
        @Expose @SerializedName("is_new_address") val isNewAddress: Boolean
) : Serializable
