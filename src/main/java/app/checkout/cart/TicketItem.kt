/*
 * Gson model for one purchasable ticket line in the cart, with ids, price values, formatted price
 * texts, stock limits and pop-up texts. Gson writes the backing fields directly, so the custom
 * getters only change what Kotlin callers read. Nullable numbers read as 0 through their getters,
 * and most string getters pass through um.I2.
 */
package app.checkout.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import f.j.b.f.h.a.um

class TicketItem {
    /**
     * A null or missing ticket_id reads as 0, so callers never see null even though the type
     * allows it.
     */
    @Expose
    @SerializedName("ticket_id")
    var ticketId: Int? = null
        get() = field ?: 0

    @Expose
    @SerializedName("date")
    private var date: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null
        get() = um.I2(field)

    @Expose
    @SerializedName("quantity")
    var quantity: Int? = null
    get() = field ?: 0

    @Expose
    @SerializedName("original_price")
    private var originalPrice: String? = null

    @Expose
    @SerializedName("price")
    var price: Double? = null
        get() = field ?: 0.0

    @Expose
    @SerializedName("original_price_formatted")
    var originalPriceFormatted: String? = null
        get() = um.I2(field)

    @Expose
    @SerializedName("price_formatted")
    var priceFormatted: String? = null
        get() = um.I2(field)

    @Expose
    @SerializedName("total_price_formatted")
    var totalPriceFormatted: String? = null
        get() = um.I2(field)

    @Expose
    @SerializedName("max_count")
    var maxCount: Int = 0

    @Expose
    @SerializedName("sold_out")
    private var soldOut: Int = 0
    
    /**
     * Only the exact value 1 counts as sold out, so 0, 2 or a missing key all give false.
     */
    fun isSoldOut() =  (soldOut == 1)

    @Expose
    @SerializedName("stepper_blocker_text")
    var stepperBlockerText: String? = null

    /**
     * Starts as an empty string rather than null, so an omitted "image" key leaves "" in the
     * field.
     */
    @Expose
    @SerializedName("image")
    var image: String? = ""
        get() = um.I2(field)

    @Expose
    @SerializedName("pop_up_title")
    var popUpTitle: String? = ""
        get() = um.I2(field)

    @Expose
    @SerializedName("pop_up_subtitle")
    var popUpSubtitle: String? = ""
        get() = um.I2(field)
}
