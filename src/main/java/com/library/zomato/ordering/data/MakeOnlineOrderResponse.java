/*
 * Holds the result of placing an online order as read from JSON by Gson, with each @SerializedName
 * naming the key a field takes, plus a few fields the client fills in itself. Callers judge the
 * outcome through isStatusSuccessful, isStatusPending and isStatusFailed, which compare the status
 * string with the three constants without regard to case. Integer flags from the payload become
 * booleans only inside their is-getters, and nested types carry the success text, install counts
 * and a "response" wrapper. For Java serialization to succeed, every non-transient field must hold
 * a Serializable value or null.
 */
package com.library.zomato.ordering.data;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import payments.zomato.paymentkit.velsaren.dto.model.PollingData;
import com.zomato.ui.lib.data.action.AlertActionData;

import app.deeplink.model.AppLink;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class MakeOnlineOrderResponse implements Serializable {

    /**
     * Starts null and stays null when the JSON has no postback_params key, so users of
     * getPostbackParams must check for null.
     */
    @Expose
    @SerializedName("postback_params")
    private HashMap<String, String> postbackParams = null;

    @Expose
    @SerializedName("status")
    public String status = "";
    @Expose
    @SerializedName("tab")
    public ZTab tab = new ZTab();
    @Expose
    @SerializedName("order")
    public Order order = new Order();
    @Expose
    @SerializedName("code")
    public int code = 0;
    @Expose
    @SerializedName("message")
    public String message = "";
    /**
     * Read as an int; isAppShouldDismiss treats only exactly 1 as true, so a payload value of 2
     * reads as false.
     */
    @Expose
    @SerializedName("app_should_dismiss")
    public int appShouldDismiss = 0;
    @Expose
    @SerializedName("time_to_dismiss")
    public int timeToDismiss = 0;
    /**
     * Unlike the string fields around it, this has no "" default, so it is null when the key is
     * absent.
     */
    @Expose
    @SerializedName("payments_hash")
    public String paymentsHash;
    @Expose
    @SerializedName("checkout_url")
    public String checkoutUrl = "";
    @Expose
    @SerializedName("response_url")
    public String responseUrl = "";
    @Expose
    @SerializedName("track_id")
    public String trackId = "";
    /**
     * Filled from the JSON key tab_id and returned unchanged by getOrderID.
     */
    @Expose
    @SerializedName("tab_id")
    public String orderID;
    @Expose
    @SerializedName("installs_tracking")
    private InstallsTracking installsTracking;
    @Expose
    @SerializedName("payment_config")
    private MakeOrderPaymentConfigData makeOrderPaymentConfig;

    @Expose
    @SerializedName("payment_success_data")
    public PaymentSuccessData paymentSuccessData;

    /**
     * Holds title and subtitle from payment_success_data; each is "" when its own key is absent,
     * but the whole object is null when payment_success_data is missing.
     */
    public static class PaymentSuccessData implements Serializable {
        @Expose
        @SerializedName("title")
        public String title = "";
        @Expose
        @SerializedName("subtitle")
        public String subtitle = "";

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }

    /**
     * Counts from installs_tracking: the amount stays an unparsed string, while the order count is
     * an int that is 0 when its key is absent.
     */
    public static class InstallsTracking implements Serializable {
        @Expose
        @SerializedName("total_order_amount_till_date")
        private String totalOrderAmountTillDate;
        @Expose
        @SerializedName("total_orders_till_date")
        private int totalOrdersTillDate;

        public String getTotalOrderAmountTillDate() {
            return totalOrderAmountTillDate;
        }

        public int getTotalOrdersTillDate() {
            return totalOrdersTillDate;
        }
    }

    /**
     * Filled from the JSON key slots; it starts as an empty list, so it is non-null when the key
     * is absent.
     */
    @Expose
    @SerializedName("slots")
    private ArrayList<PreOrderSlot.Container> preOrderSlotContainers = new ArrayList<>();
    private ArrayList<PreOrderSlot> preOrderSlots = new ArrayList<>();

    @Expose
    @SerializedName("event_id")
    private int eventId = 0;

    @Expose
    @SerializedName("intent")
    private AppLink intent;

    @Expose
    @SerializedName("popup")
    private AlertActionData popup;

    /**
     * Kept as an int; isAuthTypeOtp is true only for exactly 1, and setAuthTypeOtp stores its
     * argument as given, so setAuthTypeOtp(2) makes isAuthTypeOtp false.
     */
    @Expose
    @SerializedName("auth_type_otp")
    private int authTypeOtp;

    /**
     * Filled from the JSON key should_hide_retry_payment; isShouldRetryPayment returns this value
     * unchanged.
     */
    @Expose
    @SerializedName("should_hide_retry_payment")
    private boolean shouldRetryPayment;

    @Expose
    @SerializedName("is_o2_sale")
    private boolean isO2Sale;

    @Expose
    @SerializedName("otp_message")
    private String otpMessage;

    public String paymentMethodType = "";

    public String walletType = "";

    @Expose
    @SerializedName("poll_page_data")
    private PollingData pollingData;

    /**
     * Matched against status with equalsIgnoreCase, so "PENDING" or "Pending" count as pending
     * too.
     */
    public static final String PENDING = "pending";
    public static final String FAILED = "failed";
    public static final String SUCCESS = "success";
    /**
     * Independent of status: isStatusSuccessful reads the server string, while this flag changes
     * only through setWasPaymentSuccessful or direct assignment.
     */
    public boolean wasPaymentSuccessful = false;
    /**
     * Transient, so Java serialization and Gson both skip it; after Java deserialization it is
     * null, not an empty Bundle, because this class's field initializers do not run then.
     */
    public transient Bundle bundleParams = new Bundle();

    /**
     * The cyleLor fields take the native_otp_* keys; when those keys are absent, the strings stay
     * null and cyleLorShouldAutofill stays false.
     */
    @Expose
    @SerializedName("native_otp_screen_footer")
    private String cyleLorScreenFooter;

    @Expose
    @SerializedName("native_otp_message")
    private String cyleLorMessage;

    @Expose
    @SerializedName("flow_type")
    private String flowType;

    @Expose
    @SerializedName("native_otp_autofill_regex")
    private String cyleLorAutofillRegex;

    @Expose
    @SerializedName("native_otp_should_autofill")
    private boolean cyleLorShouldAutofill;

    @Expose
    @SerializedName("native_otp_bank_logo")
    private String cyleLorBankLogo;

    /**
     * Wraps a response under the JSON key response; it starts with an empty
     * MakeOnlineOrderResponse, so the getter returns non-null unless setCart received null or the
     * JSON held null.
     */
    public static class Container implements Serializable, Cloneable {
        @Expose
        @SerializedName("response")
        public MakeOnlineOrderResponse makeOnlineOrderResponse = new MakeOnlineOrderResponse();

        public MakeOnlineOrderResponse getMakeOnlineOrderResponse() {
            return makeOnlineOrderResponse;
        }

        /**
         * Replaces the wrapped response outright and leaves the previous instance untouched.
         */
        public void setCart(MakeOnlineOrderResponse makeOnlineOrderResponse) {
            this.makeOnlineOrderResponse = makeOnlineOrderResponse;
        }
    }

    /**
     * Can return null after Java deserialization or after setBundleParams(null).
     */
    public Bundle getBundleParams() {
        return bundleParams;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public int getCode() {
        return code;
    }

    public int getEventId() {
        return eventId;
    }

    public String getFlowType() {
        return flowType;
    }

    public InstallsTracking getInstallsTracking() {
        return installsTracking;
    }

    public AppLink getIntent() {
        return intent;
    }

    public MakeOrderPaymentConfigData getMakeOrderPaymentConfig() {
        return makeOrderPaymentConfig;
    }

    public String getMessage() {
        return message;
    }

    public String getCyleLorAutofillRegex() {
        return cyleLorAutofillRegex;
    }

    public String getCyleLorBankLogo() {
        return cyleLorBankLogo;
    }

    public String getCyleLorMessage() {
        return cyleLorMessage;
    }

    public String getCyleLorScreenFooter() {
        return cyleLorScreenFooter;
    }

    public boolean getCyleLorShouldAutofill() {
        return cyleLorShouldAutofill;
    }

    public Order getOrder() {
        return order;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getOtpMessage() {
        return otpMessage;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public PaymentSuccessData getPaymentSuccessData() {
        return paymentSuccessData;
    }

    public String getPaymentsHash() {
        return paymentsHash;
    }

    public PollingData getPollingData() {
        return pollingData;
    }

    public AlertActionData getPopup() {
        return popup;
    }

    /**
     * Returns the live map, not a copy, so a caller's changes show up in this response; it can
     * also be null.
     */
    public HashMap<String, String> getPostbackParams() {
        return postbackParams;
    }

    /**
     * Returns the live list, so adding to or removing from it changes this response.
     */
    public ArrayList<PreOrderSlot.Container> getPreOrderSlotContainers() {
        return preOrderSlotContainers;
    }

    public ArrayList<PreOrderSlot> getPreOrderSlots() {
        return preOrderSlots;
    }

    public String getResponseUrl() {
        return responseUrl;
    }

    public String getStatus() {
        return status;
    }

    public ZTab getTab() {
        return tab;
    }

    public int getTimeToDismiss() {
        return timeToDismiss;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getWalletType() {
        return walletType;
    }

    public boolean isO2Sale() {
        return isO2Sale;
    }

    /**
     * For example, 1 gives true, while 0 or 2 give false.
     */
    public boolean isAppShouldDismiss() {
        return appShouldDismiss == 1;
    }

    public boolean isAuthTypeOtp() {
        return authTypeOtp == 1;
    }

    public boolean isShouldRetryPayment() {
        return shouldRetryPayment;
    }

    /**
     * The constant is the receiver, so a null status returns false rather than throwing; a status
     * such as "cancelled" makes all three status checks false.
     */
    public boolean isStatusFailed() {
        return FAILED.equalsIgnoreCase(getStatus());
    }

    public boolean isStatusPending() {
        return PENDING.equalsIgnoreCase(getStatus());
    }

    public boolean isStatusSuccessful() {
        return SUCCESS.equalsIgnoreCase(getStatus());
    }

    /**
     * False when tab is null or its id is null or empty, since TextUtils.isEmpty covers both of
     * the last two cases.
     */
    public boolean isValidTab() {
        return tab != null && !TextUtils.isEmpty(tab.getId());
    }

    public boolean isWasPaymentSuccessful() {
        return wasPaymentSuccessful;
    }

    /**
     * Stores true as 1 and false as 0, the same encoding isAppShouldDismiss reads back.
     */
    public void setAppShouldDismiss(boolean dismiss) {
        if (dismiss) {
            appShouldDismiss = 1;
        } else {
            appShouldDismiss = 0;
        }
    }

    public void setAuthTypeOtp(int authTypeOtp) {
        this.authTypeOtp = authTypeOtp;
    }

    public void setBundleParams(Bundle bundleParams) {
        this.bundleParams = bundleParams;
    }

    public void setCheckoutUrl(String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setOtpMessage(String otpMessage) {
        this.otpMessage = otpMessage;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public void setPollingData(PollingData pollingData) {
        this.pollingData = pollingData;
    }

    public void setPreOrderSlots(ArrayList<PreOrderSlot> preOrderSlots) {
        this.preOrderSlots = preOrderSlots;
    }

    public void setResponseUrl(String responseUrl) {
        this.responseUrl = responseUrl;
    }

    public void setShouldRetryPayment(boolean shouldRetryPayment) {
        this.shouldRetryPayment = shouldRetryPayment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTab(ZTab tab) {
        this.tab = tab;
    }

    public void setTimeToDismiss(int timeToDismiss) {
        this.timeToDismiss = timeToDismiss;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    public void setWasPaymentSuccessful(boolean wasPaymentSuccessful) {
        this.wasPaymentSuccessful = wasPaymentSuccessful;
    }
}
