/*
 * Models a retry-payment response as Gson reads it from JSON: sections of payment methods, page
 * texts, a selection image, a bottom sheet height and a fallback failure message.
 */
package payments.zomato.paymentkit.paymentmethods.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem

/**
 * Every property is nullable, so absent JSON keys give null; title reads page_title and subtitle
 * reads payment_methods_heading.
 */
data class RetryPaymentResponse(
    @SerializedName("retry_payment_methods") @Expose val retryPaymentMethods: List<SectionDataItem>?,
    @SerializedName("page_title") @Expose val title: String?,
    @SerializedName("payment_methods_heading") @Expose val subtitle: String?,
    @SerializedName("select_payment_method_text") @Expose val selectMethodText: String?,
    @SerializedName("select_payment_method_image") @Expose val selectMethodImage: String?,
    @SerializedName("bottom_sheet_height") @Expose val bottomSheetHeight: Double?,
    @SerializedName("backup_failure_message") @Expose val backupFailureMessage: String?
) : Serializable
