/*
 * Holds the fields of an edition dashboard request. Gson maps each field to its snake_case JSON
 * key.
 */
package com.zomato.library.edition.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null except isActivated, which defaults to false. A request built with
 * no arguments still sends activate_card as false, while Gson by default leaves out the null
 * fields. The paging keys match those in EditionDashboardResponse.
 */
data class EditionDashboardRequestModel (
	@Expose @SerializedName("num_of_transactions") val numberOfTransactions:Int ?= null,
	@Expose @SerializedName("date_identifier") val dateIdentifier:String?= null,
	@Expose @SerializedName("more_available") val isMoreAvailable:Boolean ?= null,
	@Expose @SerializedName("start_sequence") val startSequence:Int ?= null,
	@Expose @SerializedName("start_date") val startDate:String ?= null,
	@Expose @SerializedName("start_file") val startFile:String ?= null,
	@Expose @SerializedName("transaction_type") val transactionType:String ?= null,
    @Expose @SerializedName("activate_card") val isActivated:Boolean ?= false,
    @Expose @SerializedName("postback_params") val postbackParams:String ?= null
) : Serializable{

}
