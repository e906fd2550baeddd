/*
 * A Serializable request body carrying one address_type string, which Gson maps under that JSON
 * key.
 */
package com.zomato.library.edition.address.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionAddressGetRequest(
        @Expose @SerializedName("address_type") val addressType: String
) : Serializable
