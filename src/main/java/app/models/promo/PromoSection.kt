/*
 * Gson model for a titled section whose collections key holds PromoCard entries.
 */
package app.models.promo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromoSection {
    @Expose
    @SerializedName("title")
    val title: String? = null

    @Expose
    @SerializedName("collections")
    val collections: List<PromoCard>? = null
}
