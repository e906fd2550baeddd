/*
 * Top-level refer-friends response; its payload sits under the JSON key data and stays null when
 * that key is absent.
 */
package com.library.tonguestun.faworderingsdk.qrcode.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReferFriendsResponse():Serializable{
    @SerializedName("data")
    @Expose
    val data:ReferFriendsResponseContainer? = null

}
