/*
 * Gson model whose JSON key "response" fills details, which is read through getDetails.
 */
package app.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import payments.zomato.paymentkit.paymentdetails.PaymentMethodsDetails;

public class UserDefaultPaymentResponse {
    @SerializedName("response")
    @Expose
    private PaymentMethodsDetails details;

    public PaymentMethodsDetails getDetails() {
        return details;
    }
}
