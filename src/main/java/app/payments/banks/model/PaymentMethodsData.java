/*
 * Gson model for the object under the reply's "response" key: the payment page data plus two
 * numeric flags, of which only the page data has a getter.
 */
package app.payments.banks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodsData {
    @Expose
    @SerializedName("payment_methods")
    private PaymentPageData paymentMethods;
    @Expose
    @SerializedName("has_more")
    private Long hasMore;
    @Expose
    @SerializedName("has_total")
    private Long hasTotal;

    public PaymentPageData getPaymentMethods() {
        return paymentMethods;
    }
}
