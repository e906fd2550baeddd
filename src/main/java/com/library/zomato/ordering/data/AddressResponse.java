/*
 * Wraps a UserAddress and a status string read from the address and status JSON keys. There are no
 * setters, so both stay null unless Gson fills them.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressResponse implements Serializable {

    @SerializedName("address")
    @Expose
    private UserAddress address;

    @SerializedName("status")
    @Expose
    private String status;

    public UserAddress getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }
}
