/*
 * Holds a popup's content from JSON: an id, an image URL, a title, a message, a button label and a
 * deeplink. Every field starts as an empty string, so the getters return "" rather than null
 * unless a field is set to null.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZPopup implements Serializable {

	@Expose
	@SerializedName("id")
	public String id = "";

	@Expose
	@SerializedName("img_url")
	public String imgUrl = "";

	@Expose
	@SerializedName("title")
	public String title = "";

	@Expose
	@SerializedName("msg")
	public String msg = "";

	@Expose
	@SerializedName("btn_label")
	public String buttonLabel = "";

	@Expose
	@SerializedName("deeplink")
	public String deeplink = "";

	public String getButtonLabel() {
		return buttonLabel;
	}

	public String getDeeplink() {
		return deeplink;
	}

	public String getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getMsg() {
		return msg;
	}

	public String getTitle() {
		return title;
	}

	public void setButtonLabel(String buttonLabel) {
		this.buttonLabel = buttonLabel;
	}

	public void setDeeplink(String deeplink) {
		this.deeplink = deeplink;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
