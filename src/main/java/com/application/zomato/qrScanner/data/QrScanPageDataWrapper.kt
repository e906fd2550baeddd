/*
 * Wraps the scan page reply: a status string plus the QrScanPageNetworkData payload under
 * response, both nullable.
 */
package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QrScanPageDataWrapper(
        @Expose @SerializedName("status") val status: String? = null,
        @Expose @SerializedName("response") val response: QrScanPageNetworkData? = null
) : Serializable
