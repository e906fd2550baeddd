/*
 * Groups the calculate-cart, make-order and recommendation fetchers, and copies the chosen payment
 * details into a request parameter map.
 */
package f.a.a.a.a.cartdata

import com.library.zomato.ordering.menucart.datafetcher.CalculateCartDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.menucart.datafetcher.CartRecommendationsDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.MakeOrderDataFetcher

class CartDataFetchers(
    val calculateCartFetcher: CalculateCartDataFetcher,
    val makeOrderFetcher: MakeOrderDataFetcher,
    val recommendationFetcher: CartRecommendationsDataFetcher
) {

    companion object {}

    /**
     * Changes the caller's map in place. It does nothing when the provider is null or no payment
     * type is selected, so no payment key is written in those cases. When a type is set, all six
     * keys are written, and any existing entries under those keys are replaced. A missing id,
     * name, source or sub-source is sent as an empty string, and the retry flag is sent as "true"
     * or "false".
     */
    fun putParams(params: HashMap<String, String>, paymentDataProvider: CartDataProvider.PaymentDataProvider?) {
        paymentDataProvider ?: return
        params.apply {
            paymentDataProvider.selectedPaymentType?.let {
                put("payment_method_type", it)
                put(
                    "payment_method_id",
                    paymentDataProvider.paymentMethodId ?: ""
                )
                put(
                    "payment_method_name",
                    paymentDataProvider.selectedPaymentDisplayName ?: ""
                )
                val paymentMethodChangeSource: String = paymentDataProvider.paymentMethodChangeSource ?: ""
                put(
                    "payment_method_change_source",
                    paymentMethodChangeSource
                )
                val paymentMethodChangeSubSource: String =
                    paymentDataProvider.paymentMethodChangeSubSource ?: ""
                put(
                    "payment_method_change_sub_source",
                    paymentMethodChangeSubSource
                )
                put("is_from_retry_payment", paymentDataProvider.isFromRetryPayment.toString())
            }
        }
    }
}
