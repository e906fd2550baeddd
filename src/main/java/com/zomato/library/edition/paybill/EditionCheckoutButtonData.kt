/*
 * Action label and subtitle strings for a checkout button, both nullable, read from the JSON keys
 * action and subtitle.
 */
package com.zomato.library.edition.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionCheckoutButtonData(
        @SerializedName("action") @Expose val actionText: String?,
        @SerializedName("subtitle") @Expose val subTitleText: String?) : Serializable
