/*
 * Action payload pairing an address id with predicted latitude and longitude from "predicted_lat"
 * and "predicted_long", all nullable, so absent keys stay null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateAddressGeoLocationData(@SerializedName("address_id") @Expose val addressId: Int?,
                                        @SerializedName("predicted_lat") @Expose val latitude: Double?,
                                        @SerializedName("predicted_long") @Expose val longitude: Double?) : ActionData, Serializable
