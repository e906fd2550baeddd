package com.zomato.library.payments.paymentmethods.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.models.PaymentCategoryType;

import java.io.Serializable;
import java.util.List;

/**
 * One category of the payment page ("payment_categories"): its header texts, the methods of the
 * category and the ones the user has already paid with.
 */
public class PaymentCategory implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("payment_category")
    @Expose
    private String paymentCategory;

    @SerializedName("subtypes")
    @Expose
    private List<Subtype> subtypes;

    @SerializedName("user_used_payments")
    @Expose
    private List<UserUsedPayment> userUsedPayments;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * The type whose string is this category's "payment_category"; null for an unknown one.
     */
    public PaymentCategoryType getPaymentCategoryType() {
        return PaymentCategoryType.fromCategory(paymentCategory);
    }

    public List<Subtype> getSubtypes() {
        return subtypes;
    }

    public List<UserUsedPayment> getUserUsedPayments() {
        return userUsedPayments;
    }
}
