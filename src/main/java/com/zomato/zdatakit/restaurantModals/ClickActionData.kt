/*
 * Gson-mapped click action made of a type string and an optional nested deeplink that holds a url;
 * both classes implement Serializable.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ClickActionData : Serializable {

    @SerializedName("deeplink")
    @Expose
    var deeplink: DeepLinkData? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    class DeepLinkData : Serializable {

        @SerializedName("url")
        @Expose
        var url: String? = null
    }
}
