/*
 * Extends UserCompact with a phone ISO country code and a phone-verified flag. Both are read by
 * Gson and can be changed through setters.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.userModals.UserCompact;

import java.io.Serializable;

public class User extends UserCompact implements Serializable {

	/**
	 * The JSON key phone_iso_code is stored under the name countryCode.
	 */
	@Expose
	@SerializedName("phone_iso_code")
	private String countryCode;

	/**
	 * A primitive boolean, so it is false when is_phone_verified is missing from the JSON.
	 */
	@Expose
	@SerializedName("is_phone_verified")
	private boolean isPhoneVerified;

	public String getCountryCode() {
		return countryCode;
	}

	public boolean isPhoneVerified() {
		return isPhoneVerified;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setPhoneVerified(boolean isPhoneVerified) {
		this.isPhoneVerified = isPhoneVerified;
	}

}
