/*
 * Gson model for the counter entry inside the response: an id and the RenteNixAttributes that hold
 * its menu and counter details.
 */
package com.library.tonguestun.faworderingsdk.menu.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MenuResponseContainer: Serializable {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("attributes")
    var attributes: RenteNixAttributes? = null
}
