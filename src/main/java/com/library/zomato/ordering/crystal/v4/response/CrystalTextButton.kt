/*
 * Gson model for a text button: the inherited operation code plus title, color and deeplink
 * strings, each null when absent.
 */
package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CrystalTextButton : CrystalOperations() {

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("color")
    @Expose
    var color: String? = null

    @SerializedName("deeplink")
    @Expose
    var deeplink: String? = null

}
