/*
 * Settings for a VAT number field: a title, an error message, and nullable flags for whether it is
 * mandatory and whether it is shown.
 */
package app.promo.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VatNumberModel(
        @SerializedName("title")
    @Expose
    val title: String?,

        @SerializedName("is_mandatory")
    @Expose
    val isMandatory: Boolean?,

        @SerializedName("error_message")
    @Expose
    val errorMessage: String?,

        @SerializedName("show_vat_number")
    @Expose
    val shouldShowVat: Boolean?
)
