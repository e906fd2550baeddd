/*
 * Holds a UPI entry parsed by Gson: text, colours, an image URL and two integer fields. The
 * description, colour, subtitle and image getters return "" when the JSON omits or nulls those
 * keys. Only displayName can still come back null.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ZUpi : Serializable {
    @SerializedName("description")
    @Expose
    var description: String? = null
        get() = field ?: ""
        private set

    @SerializedName("description_color")
    @Expose
    var descriptionColor: String? = null
        get() = field ?: ""
        private set

    @SerializedName("display_name")
    @Expose
    var displayName: String? = null
        private set

    /**
     * This is a primitive Int, so a missing status key leaves the initial 0.
     */
    @SerializedName("status")
    @Expose
    var status: Int = 0
        private set

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null
        get() = field ?: ""
        private set

    @SerializedName("subtitle_color")
    @Expose
    var subtitleColor: String? = null
        get() = field ?: ""
        private set

    /**
     * Like status, a missing upi_id leaves 0.
     */
    @SerializedName("upi_id")
    @Expose
    var upiId: Int = 0
        private set

    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = ""
        get() = field ?: ""
        private set
}
