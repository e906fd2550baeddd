/*
 * Holds a flat set of cart values (address, restaurant and request ids, flags, place, promo code,
 * bill lines, status, message, payment method type) for Gson to serialize or fill, with one setter
 * per field. Every field is public and tagged @Expose, so it is included when a Gson instance
 * built to honour Expose annotations handles it. The setters only assign, so calling a setter and
 * writing the field directly have the same effect.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview;

import com.google.gson.annotations.Expose;
import com.library.zomato.ordering.data.OrderItem;

import java.util.ArrayList;
import java.util.List;

public class CalculateCartTrackingData {
    /**
     * The flags here are plain ints rather than booleans, so they serialize as numbers, and no
     * setter checks their range.
     */
    @Expose
    public int address_id;

    @Expose
    public int code;

    @Expose
    public int is_address_servicable;

    @Expose
    public int is_phone_verified;

    @Expose
    public int is_takeaway;

    @Expose
    public int request_id;

    @Expose
    public int res_id;

    /**
     * String fields start as empty strings and bill_summary as an empty list, so an object whose
     * setters are never called carries empty values rather than null; a setter given null still
     * replaces them.
     */
    @Expose
    public String place_id = "";

    @Expose
    public String place_type = "";

    @Expose
    public String promo_code = "";

    @Expose
    public List<OrderItem> bill_summary = new ArrayList<>();

    @Expose
    public String status = "";

    @Expose
    public String message = "";

    @Expose
    public String payment_method_type = "";

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setBill_summary(List<OrderItem> bill_summary) {
        this.bill_summary = bill_summary;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIs_address_servicable(int is_address_servicable) {
        this.is_address_servicable = is_address_servicable;
    }

    public void setIs_phone_verified(int is_phone_verified) {
        this.is_phone_verified = is_phone_verified;
    }

    public void setIs_takeaway(int is_takeaway) {
        this.is_takeaway = is_takeaway;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayment_method_type(String payment_method_type) {
        this.payment_method_type = payment_method_type;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public void setPlace_type(String place_type) {
        this.place_type = place_type;
    }

    public void setPromo_code(String promo_code) {
        this.promo_code = promo_code;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public void setRes_id(int res_id) {
        this.res_id = res_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
