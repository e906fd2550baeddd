/*
 * Holds one active order row for a universal recycler list; Gson fills the Expose-annotated
 * constructor fields from order_details, title, right_title, subtitle1, subtitle2, header_title
 * and image.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ActiveOrder(
    @Expose
    @SerializedName("order_details")
    val orderDetails: OrderDetails?,

    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData?,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,

    @Expose
    @SerializedName("header_title")
    val headerTitle: TextData? = null,

    @Expose
    @SerializedName("image")
    val image: ImageData? = null,

    var showSeparator: Boolean? = null
) : UniversalRvData {
  /**
   * networkData and rightIcon are declared in the body, so they are left out of the data class's
   * equals, hashCode and copy, and they start as null.
   */
  var networkData: Any? = null
  var rightIcon: IconData? = null
}
