/*
 * Holds the result of an order tracking request, bound from JSON by Gson: a status string, a
 * message, a trackability value, and the delivery person's coordinates, name and phone. The nested
 * container unwraps the "response" key. Status is stored as a string but read and written as a
 * boolean through isStatus and setStatus, which agree on the values "success" and "failed".
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderTrackingResponse implements Serializable {

    /**
     * Starts as "failed", so a response with no status key reads as unsuccessful through isStatus.
     */
    @SerializedName("status")
    @Expose
    private String status = "failed";
    @SerializedName("message")
    @Expose
    private String message = "";
    /**
     * Has no SerializedName, so it is not filled from "is_order_trackable". That key goes to
     * isOrderTrackableString instead, and this flag changes only through setOrderTrackable.
     */
    private boolean isOrderTrackable = false;
    @SerializedName("is_order_trackable")
    @Expose
    public String isOrderTrackableString;
    @SerializedName("delivery_boy_latitude")
    @Expose
    private double deliveryBoyLatitude = 0.0;
    @SerializedName("delivery_boy_longitude")
    @Expose
    private double deliveryBoyLongitude = 0.0;
    @SerializedName("delivery_boy_name")
    @Expose
    private String deliveryBoyName = "";
    @SerializedName("delivery_boy_phone")
    @Expose
    private String deliveryBoyPhone = "";

    public double getDeliveryBoyLatitude() {
        return deliveryBoyLatitude;
    }

    public double getDeliveryBoyLongitude() {
        return deliveryBoyLongitude;
    }

    public String getDeliveryBoyName() {
        return deliveryBoyName;
    }

    public String getDeliveryBoyPhone() {
        return deliveryBoyPhone;
    }

    public String getIsOrderTrackableString() {
        return isOrderTrackableString;
    }

    public String getMessage() {
        return message;
    }

    public boolean isOrderTrackable() {
        return isOrderTrackable;
    }

    /**
     * Lowercases before comparing, so "Success" and "SUCCESS" both give true. Anything else,
     * including the default "failed", gives false.
     */
    public boolean isStatus() {
        return status.toLowerCase().equals("success");
    }


    public void setDeliveryBoyLatitude(final double deliveryBoyLatitude) {
        this.deliveryBoyLatitude = deliveryBoyLatitude;
    }

    public void setDeliveryBoyLongitude(final double deliveryBoyLongitude) {
        this.deliveryBoyLongitude = deliveryBoyLongitude;
    }

    public void setDeliveryBoyName(final String deliveryBoyName) {
        this.deliveryBoyName = deliveryBoyName;
    }

    public void setDeliveryBoyPhone(final String deliveryBoyPhone) {
        this.deliveryBoyPhone = deliveryBoyPhone;
    }

    public void setIsOrderTrackableString(final String isOrderTrackableString) {
        this.isOrderTrackableString = isOrderTrackableString;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setOrderTrackable(boolean isOrderTrackable) {
        this.isOrderTrackable = isOrderTrackable;
    }

    /**
     * Writes the exact strings that isStatus checks, so a value set here reads back unchanged
     * through isStatus.
     */
    public void setStatus(final boolean status) {
        if (status) {
            this.status = "success";
        } else {
            this.status = "failed";
        }
    }

    /**
     * Starts with a fresh OrderTrackingResponse, so a missing "response" key yields the defaults
     * above instead of null.
     */
    public static class OrderTrackingResponseContainer implements Serializable {

        @SerializedName("response")
        @Expose
        public OrderTrackingResponse response = new OrderTrackingResponse();

        public OrderTrackingResponse getResponse() {
            return response;
        }

        public void setResponse(OrderTrackingResponse response) {
            this.response = response;
        }
    }

}
