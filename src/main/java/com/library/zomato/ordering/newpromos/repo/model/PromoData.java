/*
 * Holds a promo response block read by Gson: a title, a subtitle, an integer validity flag and the
 * list of vouchers. Each is mapped from a snake_case JSON key through SerializedName and reached
 * through plain getters and setters.
 */
package com.library.zomato.ordering.newpromos.repo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoData {
    /**
     * Kept as an int rather than a boolean, so callers compare numbers; a missing key leaves it at
     * 0.
     */
    @SerializedName("is_valid")
    @Expose
    private int isValid;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("vouchers")
    @Expose
    private List<Voucher> vouchers = null;


    public int getIsValid() {
        return isValid;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

}
