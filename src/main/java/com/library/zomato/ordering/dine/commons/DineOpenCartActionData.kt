/*
 * Holds the two optional strings of a dine open-cart action, postback params and an option key,
 * which Gson reads from JSON and leaves null when absent.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DineOpenCartActionData(@Expose @SerializedName("postback_params") val postbackParams: String? = null, @Expose @SerializedName("option_key") val optionKey: String? = null) : Serializable {
	override fun toString(): String{
		return "DineOpenCartActionData(" +
				"postbackParams="+postbackParams+", " +
				"optionKey="+optionKey+")"
	}
}
