/*
 * Serializable payload pairing an optional header with a list of offer id strings; both are null
 * when absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class OffersBottomSheetData(
    @Expose
    @SerializedName("header")
    val header: WelveTroData.Header? = null,

    @Expose
    @SerializedName("offer_id_list")
    val offerIdList: ArrayList<String?>? = null) : Serializable
