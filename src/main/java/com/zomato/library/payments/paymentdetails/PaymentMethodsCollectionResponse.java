/*
 * Two-level Gson wrapper around PaymentMethodsCollection: the nested container reads the
 * "response" key into this class, which reads "payment_methods" into the collection. Both fields
 * start as fresh instances, so unwrapping a response that lacks either key yields empty objects
 * rather than null, and the collection's flat lists stay empty until
 * setPaymentMethodCollectionData runs on it.
 */
package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentMethodsCollectionResponse implements Serializable {
    public PaymentMethodsCollection getPaymentMethodsCollection() {
        return paymentMethodsCollection;
    }

    public void setPaymentMethodsCollection(PaymentMethodsCollection paymentMethodsCollection) {
        this.paymentMethodsCollection = paymentMethodsCollection;
    }

    @Expose
    @SerializedName("payment_methods")
    public PaymentMethodsCollection paymentMethodsCollection = new PaymentMethodsCollection();

    public static class PaymentMethodCollectionResponseContainer implements Serializable {
        public PaymentMethodsCollectionResponse getResponse() {
            return response;
        }

        public void setResponse(PaymentMethodsCollectionResponse response) {
            this.response = response;
        }

        @Expose
        @SerializedName("response")
        public PaymentMethodsCollectionResponse response = new PaymentMethodsCollectionResponse();
    }
}
