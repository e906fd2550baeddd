/*
 * Gson-mapped, Serializable UPI collect entry holding a VPA's id, display texts, colors, status
 * and image URL; it also serves as a BankListener whose method type is always UPI_COLLECT.
 */
package payments.zomato.paymentkit.velsaren.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.payments.banks.model.BankListener
import com.zomato.library.payments.paymentmethods.model.data.PaymentMethodType

import java.io.Serializable

/**
 * The vpa key lands in name; every field has a default, so Kotlin also generates a no-argument
 * constructor.
 */
data class ZUPICollect(
        @SerializedName("vpa_id") @Expose var vpaID: Int = 0,
        @SerializedName("vpa") @Expose var name: String? = null,
        @SerializedName("subtitle") @Expose var subtitle: String? = null,
        @SerializedName("subtitle_color") @Expose var subtitleColor: String? = null,
        @SerializedName("description") @Expose var description: String? = null,
        @SerializedName("description_color") @Expose val descriptionColor: String? = null,
        @SerializedName("status") @Expose var status: Int = 0,
        @SerializedName("img_url") @Expose var imageUrl: String? = null
) : Serializable, BankListener {
    /**
     * Has no backing field, so it is not part of the serialized state.
     */
    override val methodType: PaymentMethodType
        get() = PaymentMethodType.UPI_COLLECT
}
