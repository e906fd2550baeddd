/*
 * Holds an offer parsed from JSON: its text, type and offer type, sub-text, image, auto-apply
 * text, minimum order amount and discount percentage. Container wraps one offer under the "offer"
 * key and starts with an empty offer. Most string fields default to empty and both numeric fields
 * default to 0.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZOffer implements Serializable {

	public static class Container implements Serializable {

		@Expose
		@SerializedName("offer")
		public ZOffer offer = new ZOffer();

		public ZOffer getOffer() {
			return offer;
		}

		public void setOffer(ZOffer offer) {
			this.offer = offer;
		}
	}

	@Expose
	@SerializedName("offer_text")
	public String offerText = "";

	@Expose
	@SerializedName("type")
	public String type = "";

	/**
	 * The only field with no initializer, so it stays null when the JSON has no "image" key.
	 */
	@Expose
	@SerializedName("image")
	public String offerImage;

	@Expose
	@SerializedName("offer_type")
	public String offerType = "";

	@Expose
	@SerializedName("sub_text")
	public String subText = "";

	/**
	 * Stored as a double, so fractional amounts keep their decimals; it is 0 when the key is
	 * absent.
	 */
	@Expose
	@SerializedName("min_order_amount")
	public double minOrderAmount = 0;

	@Expose
	@SerializedName("auto_apply_text")
	public String autoApplyText = "";

	/**
	 * Readable through getDiscountPercentage; no setter exists, so outside JSON it changes only by
	 * direct field access.
	 */
	@Expose
	@SerializedName("discount_percentage")
	public double discountPercentage = 0;

	public String getAutoApplyText() {
		return autoApplyText;
	}

	public double getDiscountPercentage() {
		return discountPercentage;
	}

	public double getMinOrderAmount() {
		return minOrderAmount;
	}

	public String getOfferImage() {
		return offerImage;
	}

	public String getOfferText() {
		return offerText;
	}

	public String getOfferType() {
		return offerType;
	}

	public String getSubText() {
		return subText;
	}

	public String getType() {
		return type;
	}

	public void setAutoApplyText(String autoApplyText) {
		this.autoApplyText = autoApplyText;
	}

	public void setMinOrderAmount(double minOrderAmount) {
		this.minOrderAmount = minOrderAmount;
	}

	public void setOfferImage(String offerImage) {
		this.offerImage = offerImage;
	}

	public void setOfferText(String offerText) {
		this.offerText = offerText;
	}

	public void setOfferType(String offerType) {
		this.offerType = offerType;
	}

	public void setSubText(String subText) {
		this.subText = subText;
	}

	public void setType(String type) {
		this.type = type;
	}
}
