/*
 * Gson wrapper whose only field takes the item list from the data key, adding one level of nesting
 * between a category and its items.
 */
package com.library.tonguestun.faworderingsdk.menu.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MenuItemsContainer: Serializable {
    @Expose
    @SerializedName("data")
    var items: List<MenuItem>? = null
}
