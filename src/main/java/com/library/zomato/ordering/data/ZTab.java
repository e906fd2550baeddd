/*
 * Holds one order, or tab, as Gson reads it from a JSON reply. Each @Expose field takes the value
 * under the key named in its @SerializedName, and the getters and setters read and write those
 * fields with a few conversions. Several yes/no values arrive as ints and become booleans only at
 * the accessors. The total cost is kept as text and parsed on every read. Container wraps a single
 * tab under the "tab" key, and ChatSupport and RiderPlaceHolder hold nested objects of the same
 * reply.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.application.zomato.nitro.home.data.LoyaltyObject;
import com.library.zomato.ordering.crystal.data.TabGooglePath;
import com.library.zomato.ordering.crystal.data.runnr.Rider;
import com.library.zomato.ordering.crystal.network.data.Cards;
import com.library.zomato.ordering.crystal.repository.CrystalData;
import com.library.zomato.ordering.data.loyalty.ZLoyaltyLedger;
import com.library.zomato.ordering.data.tips.RunnrTip;
import com.zomato.library.payments.referral.Referral;
import com.zomato.library.payments.wallets.ZWallet;
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data;
import com.zomato.ui.lib.snippets.RateNowSnippetData;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;

import java.io.Serializable;
import java.util.List;

public class ZTab implements Serializable {

    /**
     * Primitive fields such as this one stay at Java's default (false, 0, 0.0) when their key is
     * missing from the reply, so an absent "is_active_order" reads as not active.
     */
    @Expose
    @SerializedName("is_active_order")
    private boolean activeOrder;

    @Expose
    @SerializedName("delivered_map_text")
    private String arrivedStateMapString;

    @Expose
    @SerializedName("cards")
    public Cards cardOffers;

    @Expose
    @SerializedName("chat_support")
    private ChatSupport chatSupport;

    @Expose
    @SerializedName("city_id")
    public int cityId;

    @Expose
    @SerializedName("covers")
    public int covers;

    @Expose
    @SerializedName("created_at")
    public long createdTimestamp;

    /**
     * Fields with an initializer keep it when their key is absent, because Gson builds the object
     * through the class's no-argument constructor before it fills fields. An explicit JSON null
     * still replaces a non-primitive field with null, so an initializer does not guarantee
     * non-null.
     */
    @Expose
    @SerializedName("created_at_str")
    private String createdTimestampStr = "";

    @Expose
    @SerializedName("created_by")
    public int createdBy;

    @Expose
    @SerializedName("crystal")
    private CrystalData crystalData;

    @Expose
    @SerializedName("crystal_delivery_feedback_title")
    private String crystalDeliveryFeedbackTitle;

    @Expose
    @SerializedName("crystal_delivery_feedback_image")
    private String crystalDeliveryFeedbackImage;

    @Expose
    @SerializedName("crystal_delivery_subtext")
    private String crystalDeliverySubtext;

    @Expose
    @SerializedName("crystal_please_review_food")
    private String reviewHeading;

    @Expose
    @SerializedName("crystal_review_info")
    private String crystalReviewInfo;

    @Expose
    @SerializedName("crystal_review_image")
    private String crystalReviewImage;

    /**
     * Kept as an int. isFavorite() treats only 1 as a favourite, so a server value of 2 or -1
     * reads as not favourite even though this public field still holds it.
     */
    @Expose
    @SerializedName("is_favorite")
    public int isFavorite;

    @Expose
    @SerializedName("is_phone_verified")
    public boolean isUserPhoneVerified;

    @Expose
    @SerializedName("loyalty_object")
    private LoyaltyObject loyaltyObject;

    @Expose
    @SerializedName("should_show_crystal")
    private int shouldShowCrystal;

    @Expose
    @SerializedName("show_reorder_button")
    private boolean showReorderButton;

    @Expose
    @SerializedName("should_ask_delivery_boy_rating")
    private int shouldAskDeliveryBoyRating;

    @Expose
    @SerializedName("should_ask_food_rating")
    private int shouldAskFoodRating;

    @Expose
    @SerializedName("user_order_delivered_late_response_given")
    private boolean wasUserOrderDeliveredLateResponseGiven;

    @Expose
    @SerializedName("user_order_delivered_response")
    private int wasUserOrderDeliveredResponse;

    @Expose
    @SerializedName("user_order_delivered_late_response")
    private boolean wasUserOrderDeliveredLateResponse;

    @Expose
    @SerializedName("user_order_delivered_response_given")
    private boolean wasUserOrderDeliveredResponseGiven;

    @Expose
    @SerializedName("rating")
    private float yourDeliveryRating;

    @Expose
    @SerializedName("currency_affix")
    public String currencyAffix;

    @Expose
    @SerializedName("currency_code")
    private String currencyCode;

    @Expose
    @SerializedName("current_status")
    private String currentStatus;

    @Expose
    @SerializedName("delivery_boy_delivered")
    private int deliveryBoyDelivered;

    @Expose
    @SerializedName("is_runnr")
    private int isRunnr;

    @Expose
    @SerializedName("payment_refund_string")
    private String paymentRefundString;

    @Expose
    @SerializedName("payment_refund_sub_string")
    private String paymentRefundSubString;

    @Expose
    @SerializedName("payment_status")
    public int paymentStatus;

    /**
     * Read through getRatingNowSnippetData(), whose name differs from this field's; it stays null
     * unless the reply carries "rate_now_snippet".
     */
    @Expose
    @SerializedName("rate_now_snippet")
    private RateNowSnippetData rateNowSnippet = null;

    @Expose
    @SerializedName("rating_snippets")
    private List<RatingSnippetItemData> ratingSnippetItemDataList;

    @Expose
    @SerializedName("referral_data")
    private Referral referralData;

    @Expose
    @SerializedName("rider_details")
    private Rider rider;

    @Expose
    @SerializedName(value = "rider_placeholder_object")
    private RiderPlaceHolder riderPlaceHolder;

    @Expose
    @SerializedName("scheduled_order")
    private TextSnippetType4Data scheduledOrder;

    @Expose
    @SerializedName("should_show_referral")
    private boolean shouldShowReferral;

    private boolean showContactZomato;

    @Expose
    @SerializedName("similar_res_list")
    private List<NewRestaurant> similarRestaurants;

    @Expose
    @SerializedName("status")
    public int status;

    @Expose
    @SerializedName("status_text")
    public String statusText;

    @Expose
    @SerializedName("tab_google_path")
    public TabGooglePath tabGooglePath;

    @Expose
    @SerializedName("tip_details")
    private RunnrTip tip;

    @Expose
    @SerializedName("phone_country_id")
    public int userPhoneCountryId;

    @Expose
    @SerializedName("wallet")
    private ZWallet wallet;

    @Expose
    @SerializedName("zloyalty_ledger")
    private ZLoyaltyLedger zLoyaltyLedger;

    /**
     * The tab's identifier comes from the "hash_id" key. It starts as "" so getId() gives an empty
     * string, not null, when the key is absent.
     */
    @Expose
    @SerializedName("hash_id")
    public String id = "";

    @Expose
    @SerializedName("vendor_id")
    public String vendorOrderID = "";

    /**
     * Starts as an empty Restaurant so getRestaurant() has an object to return when the reply
     * omits "restaurant". A "restaurant": null in the reply still leaves it null.
     */
    @Expose
    @SerializedName("restaurant")
    public Restaurant restaurant = new Restaurant();

    @Expose
    @SerializedName("creator")
    public User creator = new User();

    @Expose
    @SerializedName("bill_number")
    public String billNumber = "";

    @Expose
    @SerializedName("order")
    public Order order = new Order();

    @Expose
    @SerializedName("currency")
    public String currency = "";

    @Expose
    @SerializedName("delivery_address")
    public String deliveryAddressString = "";

    @Expose
    @SerializedName("delivery_address_obj")
    public UserAddress userAddress = new UserAddress();

    @Expose
    @SerializedName("refund_details")
    public RefundDetailsV2 refundDetails;

    @Expose
    @SerializedName("delivery_label")
    public String deliveryLabel = "";

    @Expose
    @SerializedName("delivery_message")
    public String deliveryMessage = "";

    /**
     * Kept as text and converted in getTotalCost(). The "0" default makes a reply without
     * "total_cost" read as 0.0 instead of failing to parse.
     */
    @Expose
    @SerializedName("total_cost")
    public String totalCost = "0";

    @Expose
    @SerializedName("delivery_time_text")
    public String deliveryTimeText = "";

    @Expose
    @SerializedName("payment_text")
    public String deliveryText;

    @Expose
    @SerializedName("is_payment_refunded")
    private int isPaymentRefunded = 1;

    @Expose
    @SerializedName("zomato_credits_used_amount")
    private double zomatoCreditsUsedAmount = 0.0;

    @Expose
    @SerializedName("was_third_party_wallet_used")
    private boolean wasThirdPartyWalletUsed = false;

    @Expose
    @SerializedName("user_phone")
    public String userPhone = "";

    @Expose
    @SerializedName("dish_string")
    public String dishString = "";

    @Expose
    @SerializedName("delivery_status")
    public int deliveryStatus;

    @Expose
    @SerializedName("refund_original_payment_mode_string")
    private String refundOriginalPaymentModeString = "";

    @Expose
    @SerializedName("is_order_trackable")
    private int isOrderTrackable = 0;

    @Expose
    @SerializedName("delivery_boy_latitude")
    private double deliveryBoyLatitude = 0.0;

    @Expose
    @SerializedName("delivery_boy_longitude")
    private double deliveryBoyLongitude = 0.0;

    @Expose
    @SerializedName("delivery_boy_name")
    private String deliveryBoyName = "";

    @Expose
    @SerializedName("delivery_boy_phone")
    private String deliveryBoyPhone = "";

    @Expose
    @SerializedName("acceptance_rate")
    private float acceptanceRate = 0.0f;

    @Expose
    @SerializedName("refund_amount")
    public double refundAmount = 0.0;
    @Expose
    @SerializedName("acceptance_rate_string")
    private String acceptanceRateString = "";
    @Expose
    @SerializedName("acceptance_rate_string_color")
    private String acceptanceRateStringColor = "";
    @Expose
    @SerializedName("refund_status_text")
    private String refundStatusText = "";

    @Expose
    @SerializedName("delivery_time")
    public long deliveryTimestamp = 0;

    @Expose
    @SerializedName("preorder")
    private PreOrderTabInfo preOrderTabInfo = new PreOrderTabInfo();

    @Expose
    @SerializedName("delivery_mode")
    public String deliveryMode = "";

    @Expose
    @SerializedName("crystal_not_delivered_text")
    private String crystalNotDeliveredText = "";

    @Expose
    @SerializedName("crystal_delivered_late_title")
    private String crystalDeliveredLateTitle = "";

    @Expose
    @SerializedName("crystal_delivered_late_subtitle")
    private String crystalDeliveredLateSubtitle = "";

    @Expose
    @SerializedName("payment_method")
    public String paymentMethod;

    @Expose
    @SerializedName("is_plan_purchased")
    private boolean isPlanPurchased = false;

    @Expose
    @SerializedName("treat_dish_display_text")
    private String treatDishDisplayText = "";

    @Expose
    @SerializedName("treats_subscription_url")
    private String treatsSubscriptionUrl = "";

    @Expose
    @SerializedName("call_masking_enabled")
    private boolean callMaskingEnabled = false;

    private boolean isSoftPromptOne;
    private boolean isHardPromptOne;
    private boolean isHardPromptTwo;
    /**
     * Filled from the "review_first_exp_bucket" key, and the next field from
     * "review_third_exp_bucket". The field names and the key names do not line up.
     */
    @Expose
    @SerializedName("review_first_exp_bucket")
    private HardPromptOneData hardPromptOneData;
    @Expose
    @SerializedName("review_third_exp_bucket")
    private ReviewPromptData reviewPromptData;

    @Expose
    @SerializedName("restaurant_call_object")
    private RestaurantCallObject restaurantCallObject;

    public boolean getCallMaskingEnabled() {
        return callMaskingEnabled;
    }

    public int getCityId() {
        return cityId;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getCreatedTimestampStr() {
        return createdTimestampStr;
    }

    public User getCreator() {
        return creator;
    }

    public CrystalData getCrystalData() {
        return crystalData;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getDeliveryAddressString() {
        return deliveryAddressString;
    }

    public String getDeliveryLabel() {
        return deliveryLabel;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getDeliveryText() {
        return deliveryText;
    }

    public String getDeliveryTimeText() {
        return deliveryTimeText;
    }

    public String getDishString() {
        return dishString;
    }

    public String getId() {
        return id;
    }

    public Order getOrder() {
        return order;
    }

    /**
     * Its field is declared further down, after the methods. Gson and the compiler take fields in
     * any position, so the order of declaration has no effect on parsing.
     */
    public String getOrderSummaryString() {
        return orderSummaryString;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentRefundString() {
        return paymentRefundString;
    }

    public String getPaymentRefundSubString() {
        return paymentRefundSubString;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public RateNowSnippetData getRatingNowSnippetData() {
        return rateNowSnippet;
    }

    public List<RatingSnippetItemData> getRatingSnippetItemDataList() {
        return ratingSnippetItemDataList;
    }

    public RefundDetailsV2 getRefundDetails() {
        return refundDetails;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public TextSnippetType4Data getScheduledOrder() {
        return scheduledOrder;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    /**
     * Parses the stored text on each call, for example "249.50" to 249.5. A value that is not a
     * number, such as "Rs 249", throws NumberFormatException, and a null value, from "total_cost":
     * null, throws NullPointerException, so callers get no fallback to zero here.
     */
    public double getTotalCost() {
        return Double.parseDouble(totalCost);
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getUserPhoneCountryId() {
        return userPhoneCountryId;
    }

    public ZWallet getWallet() {
        return wallet;
    }

    public float getYourDeliveryRating() {
        return yourDeliveryRating;
    }

    public ZLoyaltyLedger getzLoyaltyLedger() {
        return zLoyaltyLedger;
    }

    public boolean isActiveOrder() {
        return activeOrder;
    }

    /**
     * True only for the exact, case-sensitive text "suffix". Null, "prefix", "Suffix" or any other
     * value returns false.
     */
    public boolean isCurrencySuffix() {
        return currencyAffix != null && currencyAffix.equals("suffix");
    }

    public boolean isFavorite() {
        return isFavorite == 1;
    }

    public boolean isPlanPurchased() {
        return isPlanPurchased;
    }

    public boolean isShowReorderButton() {
        return showReorderButton;
    }

    public boolean isUserPhoneVerified() {
        return isUserPhoneVerified;
    }

    public void setCallMaskingEnabled(boolean callMaskingEnabled) {
        this.callMaskingEnabled = callMaskingEnabled;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCreator(User creator) {
        this.creator = creator;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setDeliveryTimeText(String deliveryTimeText) {
        this.deliveryTimeText = deliveryTimeText;
    }

    /**
     * Stores 1 or 0 so that isFavorite() reads back the same answer. Any other int that came from
     * the reply is replaced.
     */
    public void setFavorite(boolean isFavorite) {
        if (isFavorite) {
            this.isFavorite = 1;
        } else {
            this.isFavorite = 0;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Writes "suffix" or "prefix", which isCurrencySuffix() maps back to true or false. Whatever
     * text the reply held is lost.
     */
    public void setIsCurrencySuffix(boolean value) {
        if (value) {
            this.currencyAffix = "suffix";
        } else {
            this.currencyAffix = "prefix";
        }
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setRatingSnippetItemDataList(List<RatingSnippetItemData> ratingSnippetItemDataList) {
        this.ratingSnippetItemDataList = ratingSnippetItemDataList;
    }

    public void setRefundDetails(RefundDetailsV2 refundDetails) {
        this.refundDetails = refundDetails;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public void setScheduledOrder(TextSnippetType4Data scheduledOrder) {
        this.scheduledOrder = scheduledOrder;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * Stores the Double.toString form, for example 100 becomes "100.0" and 12.5 becomes "12.5".
     * Since that form parses back to the same double, getTotalCost() returns exactly the value
     * set.
     */
    public void setTotalCost(double totalCost) {
        this.totalCost = String.valueOf(totalCost);
    }

    public void setUserAddress(UserAddress userAddress) {
        this.userAddress = userAddress;
    }

    public void setWallet(ZWallet wallet) {
        this.wallet = wallet;
    }

    /**
     * Read through getOrderSummaryString(); null when the reply has no "order_summary_string".
     */
    @Expose
    @SerializedName("order_summary_string")
    private String orderSummaryString;

    /**
     * Matches a reply shaped as {"tab": {...}}, so a tab nested one level down can be parsed and
     * then taken out with getZtab(). The field starts as an empty ZTab, so getZtab() returns null
     * only after setZtab(null) or an explicit "tab": null.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("tab")
        private ZTab ztab = new ZTab();

        public ZTab getZtab() {
            return ztab;
        }

        public void setZtab(ZTab ztab) {
            this.ztab = ztab;
        }

    }

    /**
     * Static nested class, so Gson can create it without an enclosing ZTab. Like the classes
     * around it, it is Serializable.
     */
    public static class ChatSupport implements Serializable {
        @Expose
        @SerializedName("image")
        private String image;

        @Expose
        @SerializedName("subtitle")
        private String subtitle;

        @Expose
        @SerializedName("title")
        private String title;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Static nested class, so Gson can create it without an enclosing ZTab, and it is
     * Serializable, so a ZTab that holds one can be written.
     */
    public static class RiderPlaceHolder implements Serializable {
        @Expose
        @SerializedName("image")
        private String image;

        /**
         * The "status_text" key fills this field, which the accessors call the tag.
         */
        @Expose
        @SerializedName("status_text")
        private String tag;

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("phone")
        private String phoneNumber;

        public String getImage() {
            return image;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Only the phone number and the tag have setters, so image and title keep the values
         * parsed from the reply.
         */
        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
