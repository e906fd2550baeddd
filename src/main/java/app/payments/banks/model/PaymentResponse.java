/*
 * Gson root of the payment methods reply, whose "response" object wraps the page data.
 */
package app.payments.banks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponse {
    @Expose
    @SerializedName("response")
    private PaymentMethodsData response;

    public PaymentMethodsData getResponse() {
        return response;
    }
}
