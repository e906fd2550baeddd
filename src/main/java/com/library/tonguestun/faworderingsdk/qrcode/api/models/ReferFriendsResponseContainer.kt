/*
 * Payload of the refer-friends response: the QR code, app link and share text. Each is mapped from
 * its snake_case JSON key and stays null when the key is missing.
 */
package com.library.tonguestun.faworderingsdk.qrcode.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReferFriendsResponseContainer():Serializable{
    @SerializedName("qr_code")
    @Expose
    val qrCode:String? = null
    @SerializedName("app_link")
    @Expose
    val appLink:String? = null
    @SerializedName("share_text")
    @Expose
    val shareText:String? = null
}
