/*
 * Gson-mapped currency with a display symbol and an affix string that says where the symbol goes
 * relative to an amount.
 */
package com.library.zomato.ordering.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Currency {

    @SerializedName("affix")
    @Expose
    private String affix;
    @SerializedName("symbol")
    @Expose
    private String symbol;

    public String getAffix() {
        return affix;
    }

    /**
     * Returns true only when affix equals "suffix"; null or any other value gives false, and
     * Objects.equals keeps a null affix from throwing.
     */
    public boolean getAffixBoolean(){
        return Objects.equals(affix, "suffix");
    }

    public String getSymbol() {
        return symbol;
    }

    public void setAffix(String affix) {
        this.affix = affix;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

}
