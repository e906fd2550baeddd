/*
 * Extends UserCompact with profile and delivery data read by Gson: pro status, phone country code
 * and verification, a delivery alias, and the saved addresses. Addresses are stored as
 * UserAddress.Container entries to match the JSON, where each address sits under an "address" key.
 * getAddresses and setAddresses convert between that shape and a plain list of UserAddress, and
 * clone uses that pair to give the copy its own list. Container wraps a User under the "user" key.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.userModals.UserCompact;

import app.location.CurrencyFormatter;
import app.util2.CommonHelpers;

import java.io.Serializable;
import java.util.ArrayList;

public class User extends UserCompact implements Serializable, Cloneable{

    private String bio;

    @Expose
    @SerializedName ("is_pro_user")
    public boolean isUserProMember;

    /**
     * Starts empty, so a fresh user's getAddresses returns an empty list rather than throwing.
     */
    @Expose
    @SerializedName ("addresses")
    private ArrayList<UserAddress.Container> addresses = new ArrayList<>();

    @Expose
    @SerializedName ("no_of_addr_shown_initially")
    public int noOfAddrShownInitially;

    @Expose
    @SerializedName("phone_country_code")
    public String phoneCountryCode;

    @Expose
    @SerializedName("is_phone_verified")
    public boolean isPhoneVerified;

    /**
     * Defaults to "" when the JSON omits the key, and becomes null only if the JSON sends null.
     */
    @Expose
    @SerializedName("delivery_alias")
    public String deliveryAlias = "";

    @Override
    public Object clone() {
        try
        {
            // super.clone copies fields one by one, so at this point the clone still points at the
            // original's addresses list.
            User clone = (User) super.clone();
            // This unwraps the addresses, passes them through CurrencyFormatter.copyList, and then
            // lets setAddresses build a new list of new containers, so adding to or removing from
            // the clone's list leaves the original's list alone.
            clone.setAddresses(CurrencyFormatter.copyList(clone.getAddresses()));
            return clone;
        }
        catch (CloneNotSupportedException e)
        {
            return CommonHelpers.logCloneError(e);
        }
    }

    public static class Container implements Serializable, Cloneable{
        @Expose
        @SerializedName ("user")
        private User userInfo = new User();

        public User getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(User userInfo) {
            this.userInfo = userInfo;
        }

        @Override
        public Object clone() {
            try {
                // This copy is shallow: the clone and the original hold the same User instance.
                Container clone = (Container) super.clone();
                return clone;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return new Object();
        }
    }

    /**
     * Builds a new list on every call, in stored order, so changing the returned list does not
     * change the stored containers. An entry is null if its container holds null.
     */
    public ArrayList<UserAddress> getAddresses() {
        // Transforming local to old format
        ArrayList<UserAddress> addresses = new ArrayList<>();
        UserAddress address;
        for(UserAddress.Container addressInfo : this.addresses){
            address = new UserAddress();
            address = addressInfo.getUserAddress();
            addresses.add(address);
        }
        return addresses;
    }

    public String getBio() {
        return bio;
    }

    public String getDeliveryAlias() {
        return deliveryAlias;
    }

    public int getNoOfAddrShownInitially() {
        return noOfAddrShownInitially;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    public boolean isUserProMember() {
        return isUserProMember;
    }

    /**
     * Replaces the stored list instead of appending to it, and wraps each given address by
     * reference without copying it. An empty list gives an empty store, and a null argument throws
     * NullPointerException in the loop.
     */
    public void setAddresses(ArrayList<UserAddress> addrList) {
        // Transforming from old to local format
        UserAddress address;
        this.addresses = new ArrayList<>();
        UserAddress.Container addrContainer;
        for(UserAddress oldAddrFormat : addrList){
            addrContainer = new UserAddress.Container();
            address = oldAddrFormat;
            addrContainer.setUserAddress(address);
            this.addresses.add(addrContainer);
        }
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setDeliveryAlias(String deliveryAlias) {
        this.deliveryAlias = deliveryAlias;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        isPhoneVerified = phoneVerified;
    }
}
