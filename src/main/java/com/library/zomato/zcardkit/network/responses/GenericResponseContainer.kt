/*
 * Gson wrapper whose "response" JSON field deserializes into responseContainer, which stays null
 * when absent.
 */
package com.library.zomato.zcardkit.network.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GenericResponseContainer : Serializable {

    @SerializedName("response")
    public @Expose
    var responseContainer: CardResponse? = null

}
