/*
 * Holds the text and links for a voucher-related pop-up: button and cancel-button labels, image
 * URL, message, title and deeplink, each mapped by Gson from its JSON key. Two public flags,
 * isPromo and isZomatoCredits, carry no Gson annotations and are set from code through the
 * constructor, setPromo or the fields themselves.
 */
package com.zomato.library.payments.promos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoucherPopUp implements Serializable {

    @SerializedName("btn_label")
    @Expose
    private String btnLabel;

    @SerializedName("cancel_btn_label")
    @Expose
    private String cancelBtnLabel;

    public String getBtnLabel() {
        return btnLabel;
    }

    public void setBtnLabel(String btnLabel) {
        this.btnLabel = btnLabel;
    }

    public String getCancelBtnLabel() {
        return cancelBtnLabel;
    }

    public void setCancelBtnLabel(String cancelBtnLabel) {
        this.cancelBtnLabel = cancelBtnLabel;
    }

    @SerializedName("img_url")
    @Expose
    private String imgUrl;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("deeplink")
    @Expose
    private String deeplink;

    public boolean isPromo;
    public boolean isZomatoCredits;


    /**
     * Fills title, message, both button labels and the credits flag. imgUrl and deeplink stay null
     * and isPromo stays false until their setters run.
     */
    public VoucherPopUp(String title, String msg, String btnText, String cancelBtnText, boolean isZomatoCredits) {
        this.btnLabel = btnText;
        this.msg = msg;
        this.title = title;
        this.cancelBtnLabel = cancelBtnText;
        this.isZomatoCredits = isZomatoCredits;
    }

    public boolean isPromo() {
        return isPromo;
    }

    public void setPromo(boolean promo) {
        isPromo = promo;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    /**
     * Leaves every field null or false. Gson uses this no-arg constructor when it builds an
     * instance from JSON.
     */
    public VoucherPopUp() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * No setter exists, so the value comes from the constructor or from assigning the public
     * field.
     */
    public boolean isZomatoCredits() {
        return isZomatoCredits;
    }
}
