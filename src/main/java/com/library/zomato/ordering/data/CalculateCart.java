/*
 * Models the response of a cart calculation that Gson reads from JSON, normally through Container
 * under the "response" key. Most fields map one-to-one to JSON keys and are exposed through
 * getters. Several server flags arrive as 0/1 ints and are turned into booleans by helper methods
 * that treat only 1 as true. A few fields have no @Expose: orderJson, requestTriggerTimestamp,
 * cartMode and cartPageLoadCallType. Calling code sets these after parsing to record how and when
 * the request was made. Defaults given in field initializers hold whenever the response omits the
 * key, because Gson builds the object with its implicit no-arg constructor.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData;
import com.library.zomato.ordering.data.loyalty.ZLoyaltyLedger;
import com.library.zomato.ordering.data.tips.RunnrTip;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.menucart.CartButtonNetworkData;
import com.library.zomato.ordering.menucart.gold.data.CartGoldPlanSection;
import com.library.zomato.ordering.menucart.gold.data.OrderGoldData;
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData;
import com.library.zomato.ordering.menucart.models.CartResInfoData;
import com.library.zomato.ordering.menucart.models.CartUserInfoData;
import com.library.zomato.ordering.menucart.repo.CartMode;
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType;
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData;
import com.zomato.library.garsario.model.AlertData;
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails;
import com.zomato.library.payments.promos.ZVoucher;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import java.io.Serializable;
import java.util.List;

public class CalculateCart implements Serializable {

    /**
     * This is a primitive int, so it reads 0 when the key is missing.
     */
    @Expose
    @SerializedName("cancel_order_time")
    private int cancelOrderTime;

    @Expose
    @SerializedName("gifting_data")
    private CartItemBottomSectionData giftingData;

    @Expose
    @SerializedName("gold_section")
    private CartGoldPlanSection goldPlanSection;

    @Expose
    @SerializedName("order_items")
    private List<PromoOrderItem> promoOrderItems;

    /**
     * The list holds the wrapper Container objects, not NonAvailableOrderItem itself, and
     * setItemsNotAvailable replaces the whole list.
     */
    @Expose
    @SerializedName("items_not_available")
    private List<NonAvailableOrderItem.Container> itemsNotAvailable;

    @Expose
    @SerializedName("items_bottom_snippets")
    private List<CartItemBottomSectionData> itemBottomSnippets;

    @Expose
    @SerializedName("suggested_items")
    private List<ZMenuItem> suggestedItems;

    /**
     * The field is public and also has getSuccessAction, so either path reads the same reference.
     */
    @Expose
    @SerializedName("success_action")
    public ActionItemData successAction;

    @Expose
    @SerializedName("bill_summary_item")
    private OrderItem billSummaryItem;

    @Expose
    @SerializedName("gold_data")
    private OrderGoldData goldData;

    @Expose
    @SerializedName("res_info_data")
    private CartResInfoData cartResInfoData;

    @Expose
    @SerializedName("zloyalty_ledger")
    private ZLoyaltyLedger zLoyaltyLedger;

    @Expose
    @SerializedName("checkout_data")
    private CartButtonNetworkData checkoutButtonData;

    /**
     * This is a primitive boolean, so it is false when absent. It is read through
     * shouldProceedToPaymentAutomatically().
     */
    @Expose
    @SerializedName("should_proceed_to_payment")
    private boolean shouldProceedToPaymentAutomatically;

    @Expose
    @SerializedName("zcredits_data")
    public V2ImageTextSnippetDataType15 zCreditsData;

    /**
     * This stays a raw int. shouldUseZCredits() returns true only for 1, so 0, 2 or a missing key
     * (0) all read as false. getShouldUseZCredits returns the raw number.
     */
    @Expose
    @SerializedName("should_auto_apply_zcredits")
    private int shouldUseZCredits;

    /**
     * getShouldShowPromo turns this int into a boolean that is true only for exactly 1.
     */
    @Expose
    @SerializedName("should_show_promo_field")
    public int shouldShowPromo;

    @Expose
    @SerializedName("header_data")
    private CartHeaderItemData.Container headerData;

    /**
     * There is no default list, so getInfoData returns null unless the JSON supplies "info_data".
     */
    @Expose
    @SerializedName("info_data")
    private List<InfoData> infoData = null;

    @Expose
    @SerializedName("user_info_data")
    private CartUserInfoData cartUserInfoData;

    @Expose
    @SerializedName("extras")
    private List<CalculateCartExtra> extras;

    @Expose
    @SerializedName("header_view")
    private CartLocationData cartLocationData;

    @Expose
    @SerializedName("cart_snippets")
    public List<SnippetResponseData> cartSnippetItems;

    @Expose
    @SerializedName("delivery_location")
    private ZomatoLocation deliveryLocation;

    @Expose
    @SerializedName("delivery_instruction")
    private CartDeliveryInstructionData deliveryInstruction;

    @Expose
    @SerializedName("recommendations")
    private CartRecommendation recommendations;

    /**
     * Starting with a new Order means getOrder does not return null for a response without
     * "order". setOrder can still replace it with any value, including null.
     */
    @Expose
    @SerializedName("order")
    public Order order = new Order();

    /**
     * Like order, the voucher starts as an empty ZVoucher, so getVoucher has an object even when
     * "promo" is absent.
     */
    @Expose
    @SerializedName("promo")
    public ZVoucher voucher = new ZVoucher();

    /**
     * message starts as "" and code as 0, so a response without these keys reads as an empty
     * message with code 0.
     */
    @Expose
    @SerializedName("message")
    public String message = "";

    @Expose
    @SerializedName("code")
    public int code = 0;

    /**
     * The value is stored as 0/1. setIsCashDisabledWithPlan writes 1 for true and 0 for false, and
     * isCashDisabledWithPlan() is true only for 1. A server value such as 2 reads as false there,
     * but getIsCashDisabledWithPlan returns it as 2.
     */
    @Expose
    @SerializedName("is_cash_disabled_with_plan")
    private int isCashDisabledWithPlan = 0;

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("payment_info_data")
    public String paymentInfoData;

    @Expose
    @SerializedName("payment_methods_details")
    public PaymentMethodsDetails paymentMethodsDetails;

    @Expose
    @SerializedName("payments_data")
    private PaymentsData paymentsData;

    @Expose
    @SerializedName("link_payment_method")
    private LinkPaymentMethod linkPaymentMethod;

    @Expose
    @SerializedName("rider_details")
    private RiderDetails riderDetails;

    @Expose
    @SerializedName("promo_code_details")
    public PromoCodeDetails promoCodeDetails;

    @Expose
    @SerializedName("runnr_tip")
    private RunnrTip runnrTip;

    /**
     * The key "priority_delivery" fills this field, while "otof" fills onTimeOrFree. They share a
     * type but are two independent values with their own setters.
     */
    @Expose
    @SerializedName("priority_delivery")
    private OnTimeOrFree priorityDelivey;

    /**
     * This is a plain string from the response, kept as is and replaceable through
     * setPostbackParams.
     */
    @Expose
    @SerializedName("postback_params")
    private String postbackParams;

    /**
     * The field is also public, so the getter and direct access see the same value.
     */
    public String getPaymentInfoData() {
        return paymentInfoData;
    }

    public void setPaymentInfoData(String paymentInfoData) {
        this.paymentInfoData = paymentInfoData;
    }

    @Expose
    @SerializedName("otof")
    private OnTimeOrFree onTimeOrFree;

    /**
     * This defaults to "" rather than null, so the getter returns an empty string when the key is
     * absent.
     */
    @Expose
    @SerializedName("cash_disabled_bottom_text_with_plan")
    private String cashDisabledBottomTextWithPlan = "";
    private String orderJson = "";

    /**
     * It defaults to true, so a response that omits "user_has_addresses" is read as the user
     * having addresses.
     */
    @Expose
    @SerializedName("user_has_addresses")
    private boolean userHasAddresses = true;
    /**
     * Local request metadata that is not parsed. The timestamp is 0 until
     * setRequestTriggerTimestamp. The mode starts as FOREGROUND and the load call type as
     * CART_INTERACTION until their setters change them.
     */
    private long requestTriggerTimestamp = 0L;
    private CartMode cartMode = CartMode.FOREGROUND;
    private CartPageLoadCallType cartPageLoadCallType = CartPageLoadCallType.CART_INTERACTION;

    /**
     * Replaces the parsed header container with the given one, including null.
     */
    public void setHeaderData(CartHeaderItemData.Container headerData) {
        this.headerData = headerData;
    }

    public void setPriorityDelivey(OnTimeOrFree priorityDeliveryObject) {
        priorityDelivey = priorityDeliveryObject;
    }

    public int getCancelOrderTime() {
        return cancelOrderTime;
    }

    /**
     * Returns the list read from "cart_sections", declared further down, or null when absent.
     */
    public List<String> getCartSections() {
        return cartSections;
    }

    public OnTimeOrFree getPriorityDelivey() {
        return priorityDelivey;
    }

    /**
     * The key is listed as plain strings and the order is kept as parsed.
     */
    @Expose
    @SerializedName("cart_sections")
    private List<String> cartSections;

    public List<CartItemBottomSectionData> getItemBottomSnippets() {
        return itemBottomSnippets;
    }

    public CartItemBottomSectionData getGiftingData() {
        return giftingData;
    }

    public PaymentsData getPaymentsData() {
        return paymentsData;
    }

    public LinkPaymentMethod getLinkPaymentMethod() {
        return linkPaymentMethod;
    }

    public List<PromoOrderItem> getPromoOrderItems() {
        return promoOrderItems;
    }

    public List<NonAvailableOrderItem.Container> getItemsNotAvailable() {
        return itemsNotAvailable;
    }

    /**
     * specialInstructions is also a public field, so this setter and direct assignment have the
     * same effect.
     */
    public void setSpecialInstructions(SpecialInstructions specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public OrderGoldData getGoldData() {
        return goldData;
    }

    public CartResInfoData getCartResInfoData() {
        return cartResInfoData;
    }

    public int getShouldUseZCredits() {
        return shouldUseZCredits;
    }

    /**
     * Decoded view of shouldUseZCredits: true only when the stored int equals 1.
     */
    public boolean shouldUseZCredits() {
        return shouldUseZCredits == 1;
    }

    /**
     * Though named like a getter, this returns a boolean computed from the int shouldShowPromo,
     * not the int itself.
     */
    public boolean getShouldShowPromo() {
        return shouldShowPromo == 1;
    }

    public CartUserInfoData getCartUserInfoData() {
        return cartUserInfoData;
    }

    public CartDeliveryInstructionData getDeliveryInstruction() {
        return deliveryInstruction;
    }

    public List<CalculateCartExtra> getExtras() {
        return extras;
    }

    public CartLocationData getCartLocationData() {
        return cartLocationData;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public PromoCodeData getPromoCodeData() {
        return promoCodeData;
    }

    /**
     * Returns the parsed flag, or true when the key was missing.
     */
    public boolean getUserHasAddresses() {
        return userHasAddresses;
    }

    public CartRecommendation getRecommendations() {
        return recommendations;
    }

    public List<SnippetResponseData> getCartSnippetItems() {
        return cartSnippetItems;
    }

    /**
     * The delivery time is returned as the raw string from "expected_delivery_time", with no
     * parsing.
     */
    public String getExpectedDeliveryTime() {
        return expectedDeliveryTime;
    }

    public SpecialInstructions getSpecialInstructions() {
        return specialInstructions;
    }

    public PaymentMethodsDetails getPaymentMethodsDetails() {
        return paymentMethodsDetails;
    }

    public boolean shouldProceedToPaymentAutomatically() {
        return shouldProceedToPaymentAutomatically;
    }

    /**
     * The value is whatever setRequestTriggerTimestamp stored last, or 0 if it was never called.
     */
    public long getRequestTriggerTimestamp() {
        return requestTriggerTimestamp;
    }

    public void setRequestTriggerTimestamp(long requestTriggerTimestamp) {
        this.requestTriggerTimestamp = requestTriggerTimestamp;
    }

    public CartPageLoadCallType getCartPageLoadCallType() {
        return cartPageLoadCallType;
    }

    public void setCartPageLoadCallType(CartPageLoadCallType cartPageLoadCallType) {
        this.cartPageLoadCallType = cartPageLoadCallType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AlertData getPopup() {
        return popup;
    }

    /**
     * The key "popup" fills this AlertData. getPopup above returns it, or null when absent.
     */
    @Expose
    @SerializedName("popup")
    private AlertData popup;

    @Expose
    @SerializedName("expected_delivery_time")
    private String expectedDeliveryTime;

    /**
     * This is public with both getter and setter, unlike most fields here, which are private.
     */
    @Expose
    @SerializedName("special_instructions")
    public SpecialInstructions specialInstructions;

    /**
     * This is filled from "offer_data" and can also be replaced through setOfferData.
     */
    @Expose
    @SerializedName("offer_data")
    private PromoCodeOfferData offerData;

    /**
     * The key "delivery_address" maps to this UserAddress, read by getUserAddress.
     */
    @Expose
    @SerializedName("delivery_address")
    private UserAddress userAddress;

    @Expose
    @SerializedName("promo_code_data")
    private PromoCodeData promoCodeData;

    public String getPostbackParams() {
        return postbackParams;
    }

    public void setPostbackParams(String postbackParams) {
        this.postbackParams = postbackParams;
    }

    public Order getOrder() {
        return order;
    }

    public void setPromoCodeDetails(PromoCodeDetails cartPromoCodeDetails) {
        this.promoCodeDetails = cartPromoCodeDetails;
    }

    /**
     * The string is set only through setOrderJson and is never read from the response.
     */
    public String getOrderJson() {
        return orderJson;
    }

    public void setOrderJson(String orderJson) {
        this.orderJson = orderJson;
    }

    public PromoCodeOfferData getOfferData() {
        return offerData;
    }

    public void setOfferData(PromoCodeOfferData offerData) {
        this.offerData = offerData;
    }


    public ZomatoLocation getDeliveryLocation() {
        return deliveryLocation;
    }

    /**
     * Replaces the whole snippet list reference with the given list.
     */
    public void setCartSnippetItems(List<SnippetResponseData> cartSnippetItemsTemp) {
        cartSnippetItems = cartSnippetItemsTemp;
    }

    public RiderDetails getRiderDetails() {
        return riderDetails;
    }

    public void setRiderDetails(RiderDetails riderDetails) {
        this.riderDetails = riderDetails;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setItemsNotAvailable(List<NonAvailableOrderItem.Container> tempNonAvailableOrderItems) {
        itemsNotAvailable = tempNonAvailableOrderItems;
    }

    public OrderItem getBillSummaryItem() {
        return billSummaryItem;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * True only when the stored value is exactly 1.
     */
    public boolean isCashDisabledWithPlan() {
        return isCashDisabledWithPlan == 1;
    }

    public ZLoyaltyLedger getzLoyaltyLedger() {
        return zLoyaltyLedger;
    }

    public int getIsCashDisabledWithPlan() {
        return isCashDisabledWithPlan;
    }

    /**
     * Maps the boolean onto the 0/1 int form that the getters and isCashDisabledWithPlan() read.
     */
    public void setIsCashDisabledWithPlan(boolean isCashDisabledWithPlan) {
        if (isCashDisabledWithPlan) {
            this.isCashDisabledWithPlan = 1;
        } else {
            this.isCashDisabledWithPlan = 0;
        }
    }

    public void setCashDisabledBottomTextWithPlan(String text) {
        cashDisabledBottomTextWithPlan = text;
    }

    public String getCashDisabledBottomTextWithPlan() {
        return cashDisabledBottomTextWithPlan;
    }

    public CartGoldPlanSection getGoldPlanSection() {
        return goldPlanSection;
    }

    public ZVoucher getVoucher() {
        return voucher;
    }

    public void setVoucher(ZVoucher voucher) {
        this.voucher = voucher;
    }

    public PromoCodeDetails getPromoCodeDetails() {
        return promoCodeDetails;
    }

    public CartButtonNetworkData getCheckoutButtonData() {
        return checkoutButtonData;
    }

    public RunnrTip getRunnrTip() {
        return runnrTip;
    }

    public List<ZMenuItem> getSuggestedItems() {
        return suggestedItems;
    }

    /**
     * Returns the public zCreditsData field, which is filled from "zcredits_data".
     */
    public V2ImageTextSnippetDataType15 getzCreditsData() {
        return zCreditsData;
    }

    public ActionItemData getSuccessAction() {
        return successAction;
    }

    public CartHeaderItemData.Container getHeaderData() {
        return headerData;
    }

    public List<InfoData> getInfoData() {
        return infoData;
    }

    public CartMode getCartMode() {
        return cartMode;
    }

    public void setCartMode(CartMode cartMode) {
        this.cartMode = cartMode;
    }

    public OnTimeOrFree getOnTimeOrFree() {
        return onTimeOrFree;
    }

    public void setOnTimeOrFree(OnTimeOrFree onTimeOrFree) {
        this.onTimeOrFree = onTimeOrFree;
    }

    /**
     * Wraps the top-level JSON object whose "response" key holds the cart, for example
     * {"response": {...}}. getCart returns null if that key is absent.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("response")
        private CalculateCart cart;

        public CalculateCart getCart() {
            return cart;
        }
    }

}
