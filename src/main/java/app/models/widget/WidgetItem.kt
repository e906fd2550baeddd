/*
 * Gson model for one widget entry, with four nullable strings read from their snake_case JSON keys
 * and left null when absent.
 */
package app.models.widget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WidgetItem {
    @Expose
    @SerializedName("title")
    val title: String? = null

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null

    @Expose
    @SerializedName("info_text")
    val infoText: String? = null

    @Expose
    @SerializedName("image")
    val image: String? = null
}
