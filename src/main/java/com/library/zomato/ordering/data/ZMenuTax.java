package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tax of the menu (for example "service_tax" or "service_charge"): its value is a percentage
 * of the subtotal when isPercentage is true, else a fixed amount. In the JSON each sits under a
 * "tax" key, which Container matches.
 */
public class ZMenuTax implements Serializable {

    @Expose
    @SerializedName("tax_id")
    private String taxId = "";

    @Expose
    @SerializedName("tax_name")
    private String taxName = "";

    @Expose
    @SerializedName("tax_value")
    private double taxValue;

    @Expose
    @SerializedName("tax_type")
    private String taxType = "";

    @Expose
    @SerializedName("is_percentage")
    private boolean percentage;

    public String getTaxId() {
        return taxId;
    }

    public String getTaxName() {
        return taxName;
    }

    public double getTaxValue() {
        return taxValue;
    }

    public String getTaxType() {
        return taxType;
    }

    public boolean isPercentage() {
        return percentage;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("tax")
        private ZMenuTax tax;

        public ZMenuTax getTax() {
            return tax;
        }
    }
}
