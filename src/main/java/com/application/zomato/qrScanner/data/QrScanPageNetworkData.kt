/*
 * Carries the scan page's layout as parsed from JSON: header content under header_data and the
 * input bottom sheet under bottom_sheet, both nullable.
 */
package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QrScanPageNetworkData(
        @Expose @SerializedName("header_data") val headerData: QRScanPageHeaderData? = null,
        @Expose @SerializedName("bottom_sheet") val bottomSheetData: QRScanPageInputBottomSheet? = null
) : Serializable
