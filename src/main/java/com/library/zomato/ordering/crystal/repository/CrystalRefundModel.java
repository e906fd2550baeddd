/*
 * Carries four display strings for refunds in the crystal flow, read by Gson from the key in each
 * field's annotation. They form two main-and-sub pairs, one under crystal_refund_string and one
 * under refund_to_zcredits_string. Each getter returns its field and each setter replaces it
 * without checks, so a string is null when its key is missing. The class is Serializable, which
 * lets CrystalData, which holds it, serialize it along with itself.
 */
package com.library.zomato.ordering.crystal.repository;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model for refund data in crystal
 */
public class CrystalRefundModel implements Serializable {
    @SerializedName("crystal_refund_string")
    @Expose
    private String crystalRefundString;

    @SerializedName("crystal_refund_sub_string")
    @Expose
    private String crystalRefundSubString;

    @SerializedName("refund_to_zcredits_string")
    @Expose
    private String refundToZcreditsString;

    @SerializedName("refund_to_zcredits_sub_string")
    @Expose
    private String refundToZcreditsSubString;

    public String getCrystalRefundString() {
        return crystalRefundString;
    }

    public String getCrystalRefundSubString() {
        return crystalRefundSubString;
    }

    public String getRefundToZcreditsString() {
        return refundToZcreditsString;
    }

    public String getRefundToZcreditsSubString() {
        return refundToZcreditsSubString;
    }

    public void setCrystalRefundString(String crystalRefundString) {
        this.crystalRefundString = crystalRefundString;
    }

    public void setCrystalRefundSubString(String crystalRefundSubString) {
        this.crystalRefundSubString = crystalRefundSubString;
    }

    public void setRefundToZcreditsString(String refundToZcreditsString) {
        this.refundToZcreditsString = refundToZcreditsString;
    }

    public void setRefundToZcreditsSubString(String refundToZcreditsSubString) {
        this.refundToZcreditsSubString = refundToZcreditsSubString;
    }
}
