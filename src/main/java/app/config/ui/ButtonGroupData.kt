/*
 * Gson model for a button group: an optional list of ButtonData items and an orientation string.
 */
package app.config.ui

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData

class ButtonGroupData {

    @SerializedName("items")
    @Expose
    val items: ArrayList<ButtonData>? = null

    @SerializedName("orientation")
    @Expose
    val orientation: String? = null

}
