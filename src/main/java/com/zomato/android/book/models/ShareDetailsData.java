/*
 * Carries the texts for a share action, mapped by Gson from the keys button_text,
 * share_details_info and share_details_info_for_social; its getters and setters only read and
 * write those three fields.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareDetailsData implements Serializable{

	@Expose
	@SerializedName("button_text")
	private String buttonText;
	@Expose
	@SerializedName("share_details_info")
	private String shareDetailsInfo;
	@Expose
	@SerializedName("share_details_info_for_social")
	private String shareDetailsInfoForSocial;

	public String getButtonText() {
		return buttonText;
	}

	public String getShareDetailsInfo() {
		return shareDetailsInfo;
	}

	public String getShareDetailsInfoForSocial() {
		return shareDetailsInfoForSocial;
	}

	/**
	 * The setters do no checks, so null or empty texts are stored exactly as given and returned
	 * unchanged by the getters.
	 */
	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	public void setShareDetailsInfo(String shareDetailsInfo) {
		this.shareDetailsInfo = shareDetailsInfo;
	}

	public void setShareDetailsInfoForSocial(String shareDetailsInfoForSocial) {
		this.shareDetailsInfoForSocial = shareDetailsInfoForSocial;
	}
}
