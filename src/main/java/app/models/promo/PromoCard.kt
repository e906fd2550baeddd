/*
 * Gson model for one promo card, holding five nullable strings read from their snake_case JSON
 * keys and left null when a key is absent.
 */
package app.models.promo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromoCard {
    @Expose
    @SerializedName("title")
    val title: String? = null

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null

    @Expose
    @SerializedName("button_title")
    val buttonTitle: String? = null

    @Expose
    @SerializedName("image")
    val image: String? = null

    @Expose
    @SerializedName("deeplink")
    val deeplink: String? = null
}
