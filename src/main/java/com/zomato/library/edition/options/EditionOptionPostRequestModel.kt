/*
 * Request body for an edition options form post. It carries a required flow type string and
 * optional latitude and longitude, which are sent as strings and default to null.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.base.models.FormPostRequestModel

data class EditionOptionPostRequestModel(
    @SerializedName("flow_type") @Expose val flowType: String,
    @SerializedName("latitude")  @Expose val latitude: String? = null,
    @SerializedName("longitude")  @Expose val longitude: String? = null
) : FormPostRequestModel()
