/*
 * Gson model of one banner entry: id, type, sequence and a BannerAttribute payload; sequence stays
 * 0 when the JSON omits it.
 */
package app.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.home.models.BannerAttribute

class BannerItem {

    @Expose
    @SerializedName("id")
    val id: String? = null

    @Expose
    @SerializedName("type")
    val type: String? = null

    @Expose
    @SerializedName("sequence")
    var sequence: Int = 0

    @Expose
    @SerializedName("attributes")
    val attributes: BannerAttribute? = null

}
