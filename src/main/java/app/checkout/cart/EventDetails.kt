/*
 * Gson model for an event's cart details: name, image, venue, ticket items and currency. The name,
 * image URL and currency getters pass the stored value through um.I2. isCurrencyAffixPrefix reads
 * the private affix field to decide where the currency text goes.
 */
package app.checkout.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import f.j.b.f.h.a.um

class EventDetails {

    @Expose
    @SerializedName("name")
    var name: String? = null
        get() = um.I2(field)

    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null
        get() = um.I2(field)

    @Expose
    @SerializedName("venue")
    var venue: Venue? = null

    @Expose
    @SerializedName("ticket_items")
    var ticketItems: List<TicketItem>? = null

    @Expose
    @SerializedName("currency")
    var currency: String? = null
        get() = um.I2(field)

    @Expose
    @SerializedName("currency_affix")
    private var currencyAffix: String? = null

    fun isCurrencyAffixPrefix(): Boolean {
        // Case and surrounding spaces are ignored, so " Prefix " gives true, while "suffix" or any
        // other text gives false.
        return um.I2(this.currencyAffix).trim().toLowerCase() == "prefix"
    }

}
