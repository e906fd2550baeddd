/*
 * Maps a dashboard reply from JSON: a status and message, the paging keys, a page title and a list
 * of items.
 */
package com.zomato.library.edition.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable and has no default, so any key missing from the JSON stays null. The
 * paging keys match EditionDashboardRequestModel, so their values can be copied into the next
 * request. Both the items list and each TypeData entry in it may be null.
 */
data class EditionDashboardResponse (
		@Expose @SerializedName("status") val status:String?,
		@Expose @SerializedName("message") val message:String?,
		@Expose @SerializedName("more_available") val isMoreAvailable:Boolean?,
		@Expose @SerializedName("start_sequence") val startSequence:Int?,
		@Expose @SerializedName("start_date") val startDate:String?,
		@Expose @SerializedName("start_file") val startFile:String?,
		@Expose @SerializedName("transaction_type") val transactionType:String?,
		@Expose @SerializedName("date_identifier") val dateID:String?,
		@Expose @SerializedName("page_title") val pageTitle:TextData?,
		@Expose @SerializedName("items") val items: List<EditionGenericListDeserializer.TypeData?>?
) : Serializable{

}
