/*
 * Top-level holder that Gson fills by reading the JSON key "response" into an AddressResponse;
 * getResponse returns null when that key is missing.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAddressResponse implements Serializable {
    @Expose
    @SerializedName("response")
    private AddressResponse response;

    public AddressResponse getResponse() {
        return response;
    }
}
