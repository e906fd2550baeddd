/*
 * Gson model pairing an item id with its attribute block. Either field is null when its key is
 * missing.
 */
package com.library.tonguestun.faworderingsdk.menu.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MenuItem: Serializable {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("attributes")
    var attributes: MenuItemAttribute? = null
}
