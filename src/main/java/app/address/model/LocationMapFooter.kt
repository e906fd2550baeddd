/*
 * Gson model for a map footer: a type string, title and subtitle text, and a background color,
 * each nullable and null by default.
 */
package app.address.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

data class LocationMapFooter(

    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("title")
    @Expose
    var title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null
)
