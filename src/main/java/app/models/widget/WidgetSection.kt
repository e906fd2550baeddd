/*
 * Gson model pairing a section title with the WidgetItem list under data.
 */
package app.models.widget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WidgetSection {
    @Expose
    @SerializedName("title")
    val title: String? = null

    @Expose
    @SerializedName("data")
    val data: List<WidgetItem>? = null
}
