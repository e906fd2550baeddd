/*
 * Describes one purchasable plan as fields Gson reads from JSON, and is Serializable so it can be
 * passed along whole. Prices, the earned amount and currency data are kept as strings, so no
 * arithmetic or formatting happens here.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedPlan implements Serializable {

  /**
   * The plan id is a String here, while PlanSectionItem stores its plan_id as an int, so moving
   * between the two needs explicit parsing.
   */
  @SerializedName ("plan_id")
  @Expose
  public String planId;

  @SerializedName ("plan_text")
  @Expose
  public String planText;

  @SerializedName ("price")
  @Expose
  public String price;

  @SerializedName ("price_display_text")
  @Expose
  public String priceDisplayText;

  @SerializedName ("earned_amount")
  @Expose
  public String earnedAmount;

  @SerializedName ("plan_desc")
  @Expose
  public String planDescription;

  @SerializedName ("currency")
  @Expose
  public String currency;

  /**
   * The getter getCurrenyAffix follows this field's spelling, while the JSON key is
   * currency_affix.
   */
  @SerializedName ("currency_affix")
  @Expose
  public String currenyAffix;

  @SerializedName ("plan_type")
  @Expose
  public String planType;

  /**
   * Integer read from "duration", and 0 when the key is absent; this class does not set its unit.
   */
  @SerializedName ("duration")
  @Expose
  public int duration;

  public String getCurrency() {
    return currency;
  }

  public String getCurrenyAffix() {
    return currenyAffix;
  }

  public int getDuration() {
    return duration;
  }

  public String getEarnedAmount() {
    return earnedAmount;
  }

  public String getPlanDescription() {
    return planDescription;
  }

  public String getPlanId() {
    return planId;
  }

  public String getPlanText() {
    return planText;
  }

  public String getPlanType() {
    return planType;
  }

  public String getPrice() {
    return price;
  }

  public String getPriceDisplayText() {
    return priceDisplayText;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public void setPlanDescription(String planDescription) {
    this.planDescription = planDescription;
  }

  public void setPlanId(String planId) {
    this.planId = planId;
  }

  public void setPlanText(String planText) {
    this.planText = planText;
  }

  public void setPlanType(String planType) {
    this.planType = planType;
  }
}
