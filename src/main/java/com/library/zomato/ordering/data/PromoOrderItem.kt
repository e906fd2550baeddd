/*
 * Holds one promo entry parsed from JSON: its offer text, which only the class or Gson can set,
 * and an id.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

class PromoOrderItem {
    @SerializedName("offer_text")
    @Expose
    var offerText: TextData? = null
        private set

    @SerializedName("id")
    @Expose
    val id: String = ""
}
