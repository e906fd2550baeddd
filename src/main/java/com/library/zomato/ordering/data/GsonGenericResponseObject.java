package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The fields every generic API response carries: its status ("success" or "failed") and a
 * message. Both start as "" so the getters are non-null when the JSON leaves them out.
 */
public class GsonGenericResponseObject implements Serializable {
    @Expose
    @SerializedName("status")
    public String status = "";

    @Expose
    @SerializedName("message")
    public String message = "";

    public String getStatus() { return this.status; }

    public void setStatus(String value) { this.status = value; }

    public String getMessage() { return this.message; }

    public void setMessage(String value) { this.message = value; }
}
