/*
 * Wraps the bottom sheet states list from the "states" key; the list and each of its entries may
 * be null.
 */
package com.application.zomato.qrScanner.data

import app.qrscan.network.BottomSheetStateItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QRScanPageInputBottomSheet(

    @SerializedName("states")
    @Expose
    val stateItems: List<BottomSheetStateItem?>? = null,

) : Serializable
