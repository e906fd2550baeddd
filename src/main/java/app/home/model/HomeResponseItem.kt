/*
 * Gson model of one home response entry with id, type and a HomeResponseAttribute payload; type is
 * private, so other code cannot read it.
 */
package app.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.home.models.HomeResponseAttribute

class HomeResponseItem {

    @Expose
    @SerializedName("id")
    val id: String? = null

    @Expose
    @SerializedName("type")
    private val type: String? = null

    @Expose
    @SerializedName("attributes")
    val attributes: HomeResponseAttribute? = null

}
