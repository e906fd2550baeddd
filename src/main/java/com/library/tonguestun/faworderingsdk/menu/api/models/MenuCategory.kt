/*
 * Gson model for one menu category. The items sit in a MenuItemsContainer whose list is read from
 * a nested data key, not from items directly.
 */
package com.library.tonguestun.faworderingsdk.menu.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MenuCategory: Serializable {
    @Expose
    @SerializedName("category")
    var category: String? = null

    @Expose
    @SerializedName("items")
    var itemsContainer: MenuItemsContainer? = null

    /**
     * Nullable Boolean, so absent, true and false are three distinct states.
     */
    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = null
}
