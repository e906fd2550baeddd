package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of the payment methods page's subtext section ("subtext_section"), kept as parsed.
 */
public class SubtextData implements Serializable {
    /**
     * Wraps one subtext under the JSON key "subtext"; null until Gson sets it.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("subtext")
        private SubtextData subtextData;

        public SubtextData getSubtextData() {
            return subtextData;
        }
    }
}
