package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.application.zomato.data.User;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails;
import com.zomato.ui.lib.data.text.TextData;

import java.io.Serializable;
import java.util.List;

/**
 * The cart that the red/zevents calculate_cart call answers with (read through
 * {@link CartResponse2}); the payment page shows its heading as the cart summary, its bills and
 * total, the buyer, and the payment methods (sent while the page asks for payment info).
 */
public class NitroRedCartData implements Serializable {
    @SerializedName("heading")
    @Expose
    private String heading;

    @SerializedName("bills")
    @Expose
    private List<BillInfo> bills;

    @SerializedName("total_cost")
    @Expose
    private double totalCost;

    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("payment_methods_details")
    @Expose
    private PaymentMethodsDetails paymentDetails;

    public String getHeading() {
        return heading;
    }

    public List<BillInfo> getBills() {
        return bills;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public User getUser() {
        return user;
    }

    public PaymentMethodsDetails getPaymentDetails() {
        return paymentDetails;
    }

    /**
     * The calculate_cart response: the cart under "response".
     */
    public static class CartResponse2 implements Serializable {
        @SerializedName("response")
        @Expose
        public NitroRedCartData response;
    }

    /**
     * The header of a plan page; its title is shown as a message when the page loads.
     */
    public static class NavigationHeader implements Serializable {
        @SerializedName("title")
        @Expose
        private TextData title;

        public TextData getTitle() {
            return title;
        }
    }
}
