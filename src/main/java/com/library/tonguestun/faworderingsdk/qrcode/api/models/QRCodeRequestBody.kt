/*
 * Request body carrying one optional QR code string, serialized under the JSON key qr_code.
 */
package com.library.tonguestun.faworderingsdk.qrcode.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QRCodeRequestBody(
    @Expose @SerializedName("qr_code") val qr_code: String?

) : Serializable {}
