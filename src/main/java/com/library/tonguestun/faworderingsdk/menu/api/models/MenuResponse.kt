/*
 * Root of the menu payload. The path runs data, then attributes, then food_items, then items.data,
 * then each item's attributes.
 */
package com.library.tonguestun.faworderingsdk.menu.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MenuResponse: Serializable {
    @Expose
    @SerializedName("data")
    var data: MenuResponseContainer?= null
}
