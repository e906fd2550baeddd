/*
 * Holds the request status text, description and icon type that Gson reads from JSON. A booking
 * exposes this object through BookingDetails.getBookingRequestStatus(), and plain getters and
 * setters read and write its fields.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingRequestStatus implements Serializable {

    @SerializedName("request_status_text")
    @Expose
    private String requestStatusText;

    /**
     * The field name shortens the JSON key "request_status_description".
     */
    @SerializedName("request_status_description")
    @Expose
    private String requestStatusDesc;

    /**
     * Kept as a raw int; this class assigns no meaning to its values.
     */
    @SerializedName("request_status_icon_type")
    @Expose
    private int requestStatusIconType;

    public String getRequestStatusDesc() {
        return requestStatusDesc;
    }

    public int getRequestStatusIconType() {
        return requestStatusIconType;
    }

    public String getRequestStatusText() {
        return requestStatusText;
    }

    public void setRequestStatusDesc(String requestStatusDesc) {
        this.requestStatusDesc = requestStatusDesc;
    }

    public void setRequestStatusIconType(int requestStatusIconType) {
        this.requestStatusIconType = requestStatusIconType;
    }

    public void setRequestStatusText(String requestStatusText) {
        this.requestStatusText = requestStatusText;
    }

}
