/*
 * Holds one country record read through Gson. The annotated keys such as COUNTRY_ALPHA2_CODE and
 * COUNTRY_ISD_CODE map JSON fields onto the private members. The flag can come as a URL in
 * COUNTRY_FLAG or as a Drawable set in code.
 */
package com.zomato.ui.android.helpers;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country implements Serializable {

  @Expose
  @SerializedName("COUNTRY_ALPHA2_CODE")
  private String mCountryAlpha2Code;
  @Expose
  @SerializedName("COUNTRY_ALPHA3_CODE")
  private String mCountryAlpha3Code;
  @Expose
  @SerializedName("COUNTRY_ID")
  private int mCountryId;
  /**
   * The ISD code is held as an int, so a value such as 91 has no leading plus sign or zeros.
   */
  @Expose
  @SerializedName("COUNTRY_ISD_CODE")
  private int mCountryIsdCode;
  @Expose
  @SerializedName("COUNTRY_NAME_EN")
  private String mCountryName;
  /**
   * With no SerializedName, Gson would match this member by its own field name, mFlagDrawable.
   */
  @Expose
  private Drawable mFlagDrawable;

  /**
   * Kept apart from mCountryId, which comes from the COUNTRY_ID key, while this one is filled from
   * ID.
   */
  @Expose
  @SerializedName("ID")
  private int id;
  @Expose
  @SerializedName("COUNTRY_FLAG")
  private String countryFlagUrl;

  public String getCountryAlpha2Code() {
    return mCountryAlpha2Code;
  }

  public String getCountryAlpha3Code() {
    return mCountryAlpha3Code;
  }

  public String getCountryFlagUrl() {
    return countryFlagUrl;
  }

  public int getCountryId() {
    return mCountryId;
  }

  public int getCountryIsdCode() {
    return mCountryIsdCode;
  }

  public String getCountryName() {
    return mCountryName;
  }

  public Drawable getFlagDrawable() {
    return mFlagDrawable;
  }

  public void setCountryAlpha2Code(String mCountryAlpha2Code) {
    this.mCountryAlpha2Code = mCountryAlpha2Code;
  }

  public void setCountryAlpha3Code(String mCountryAlpha3Code) {
    this.mCountryAlpha3Code = mCountryAlpha3Code;
  }

  public void setCountryFlagUrl(String countryFlagUrl) {
    this.countryFlagUrl = countryFlagUrl;
  }

  public void setCountryId(int mCountryId) {
    this.mCountryId = mCountryId;
  }

  public void setCountryIsdCode(int mCountryIsdCode) {
    this.mCountryIsdCode = mCountryIsdCode;
  }

  public void setCountryName(String mCountryName) {
    this.mCountryName = mCountryName;
  }

  public void setFlagDrawable(Drawable mFlagDrawable) {
    this.mFlagDrawable = mFlagDrawable;
  }
}
