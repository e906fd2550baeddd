/*
 * Wraps a Referral read from the JSON key "response", defaulting to an empty Referral when the key
 * is absent. The private constructor stops direct construction, yet Gson can still invoke it
 * reflectively.
 */
package com.zomato.library.payments.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferralResponse implements Serializable {

    @SerializedName("response")
    @Expose
    private Referral referral = new Referral();

    private ReferralResponse() {
    }

    public Referral getReferral() {
        return referral;
    }

    public void setReferral(Referral referral) {
        this.referral = referral;
    }

}
