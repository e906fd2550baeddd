/*
 * Holds a country's alpha-3 code, numeric id and ISD dialing code as plain public fields with
 * matching getters and setters.
 */
package com.library.zomato.ordering.data;

import java.io.Serializable;

public class ZCountryISDCode implements Serializable {

    public String alpha3Code;

    public int countryId;

    public int isdCode;

    public String getAlpha3Code() {
        return alpha3Code;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getIsdCode() {
        return isdCode;
    }

    public void setAlpha3Code(String alpha3Code) {
        this.alpha3Code = alpha3Code;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setIsdCode(int isdCode) {
        this.isdCode = isdCode;
    }
}
