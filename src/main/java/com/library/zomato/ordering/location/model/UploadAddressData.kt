/*
 * Holds an address record that Gson reads from or writes to JSON, mapping each snake_case key such
 * as addr_lat to a Kotlin property, and implements ActionData so it can be passed wherever that
 * type is accepted.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.zdatakit.response.Place

data class UploadAddressData(
        @SerializedName("address") @Expose val address: String?,
        @SerializedName("address_id") @Expose val addressId: Int?,
        @SerializedName("subzone_id") @Expose val subZoneId : Int?,
        @SerializedName("delivery_subzone_id") @Expose val deliverySubZoneId: Int?,
        @SerializedName("delivery_subzone_name") @Expose val deliverySubZoneName: String?,
        @SerializedName("subzone_name") @Expose val subZoneName : String?,
        @SerializedName("address_special_instructions") @Expose val addressSpecialInstructions : String?,
        @SerializedName("place") @Expose val placeData : Place?,
        @SerializedName("addr_lat") @Expose val addressLatitude: Double?,
        @SerializedName("addr_lon") @Expose val addressLongitude: Double?,
        @SerializedName("templated_address") @Expose val addressTemplate: AddressTemplate?,
        @SerializedName("poi") @Expose val poiData: POIData?
) : ActionData
