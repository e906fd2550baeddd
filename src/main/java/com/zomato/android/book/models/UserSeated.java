/*
 * Carries the record of a seated booking: order id, provider, restaurant, a seated prompt and
 * message, and a reason popup. The record is either mapped from JSON by Gson or built with the
 * six-argument constructor. The no-argument constructor leaves every field null, and the setters
 * replace fields one at a time without checks.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserSeated implements Serializable {

    /**
     * A boxed Integer, so it is null when order_id is absent and must be checked before unboxing.
     */
    @Expose
    @SerializedName("order_id")
    private Integer orderId;

    @Expose
    @SerializedName("provider")
    private String provider;

    /**
     * The JSON key res_object is stored under the name restaurant.
     */
    @Expose
    @SerializedName("res_object")
    private Restaurant restaurant;

    @Expose
    @SerializedName("seated_prompt")
    private SeatedPrompt seatedPrompt;

    @Expose
    @SerializedName("seated_message")
    private String seatedMessage;

    @Expose
    @SerializedName("reason_pop_up")
    private ReasonPopUp reasonPopUp;

    public Integer getOrderId() {
        return orderId;
    }

    public String getProvider() {
        return provider;
    }

    public ReasonPopUp getReasonPopUp() {
        return reasonPopUp;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public String getSeatedMessage() {
        return seatedMessage;
    }

    public SeatedPrompt getSeatedPrompt() {
        return seatedPrompt;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setReasonPopUp(ReasonPopUp reasonPopUp) {
        this.reasonPopUp = reasonPopUp;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public void setSeatedMessage(String seatedMessage) {
        this.seatedMessage = seatedMessage;
    }

    public void setSeatedPrompt(SeatedPrompt seatedPrompt) {
        this.seatedPrompt = seatedPrompt;
    }

    /**
     * Declaring the six-argument constructor removes Java's implicit default constructor, so this
     * one is needed for any code that calls new UserSeated() with no arguments.
     */
    public UserSeated() {
        super();
    }

    /**
     * Stores each argument as given, with no checks, so null arguments stay null; seatedMsg
     * becomes seatedMessage and reasonPopup becomes reasonPopUp.
     */
    public UserSeated(
            Integer orderId,
            String provider,
            Restaurant restaurant,
            SeatedPrompt seatedPrompt,
            String seatedMsg, ReasonPopUp reasonPopup) {
        super();
        this.orderId = orderId;
        this.provider = provider;
        this.restaurant = restaurant;
        this.seatedPrompt = seatedPrompt;
        this.seatedMessage = seatedMsg;
        this.reasonPopUp = reasonPopup;
    }

}
