/*
 * Reads the outcome of saving an address, inside a "response" wrapper. The payload holds the new
 * address id, the saved address data, an error message and an optional dialog action shown when
 * the address is rejected. Default construction gives an id of 0 and an empty UserAddress, so a
 * response without those keys still yields non-null address data. The error fields stay null.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.data.action.ActionItemData;

import java.io.Serializable;

public class GsonGenericAddAddressResponse extends GsonGenericResponseObject implements Serializable {

    @Expose
    @SerializedName("address_id")
    public int addressId;

    @Expose
    @SerializedName("address_data")
    public UserAddress userAddress;

    @Expose
    @SerializedName("error_message")
    public String errorMessage;

    /**
     * Private with only a getter, so only JSON can fill it; null when the server sends no
     * rejection dialog.
     */
    @Expose
    @SerializedName("wrong_address_rejection_confirmation_dialog")
    private ActionItemData addressSaveErrorAction;

    public int getAddressId() { return this.addressId; }

    public void setAddressId(int value) { this.addressId = value; }

    public UserAddress getUserAddress() { return this.userAddress; }

    public void setUserAddress(UserAddress value) { this.userAddress = value; }

    public String getErrorMessage() { return errorMessage; }

    public ActionItemData getAddressSaveErrorAction() { return addressSaveErrorAction; }

    /**
     * userAddress starts as a fresh UserAddress, so getUserAddress() is non-null unless JSON sends
     * an explicit null or the setter is given null.
     */
    public GsonGenericAddAddressResponse() {
        this.addressId = 0;
        this.userAddress = new UserAddress();
    }

    /**
     * The "response" key wraps the payload, and the constructor pre-fills it so the getter is
     * non-null by default.
     */
    public static class GsonGenericAddAddressResponseContainer implements Serializable {
        public GsonGenericAddAddressResponse getResponseContainer() {
            return responseContainer;
        }

        public void setResponseContainer(GsonGenericAddAddressResponse value) {
            this.responseContainer = value;
        }

        @Expose
        @SerializedName("response")
        public GsonGenericAddAddressResponse responseContainer;

        public GsonGenericAddAddressResponseContainer() {
            this.responseContainer = new GsonGenericAddAddressResponse();
        }
    }
}
