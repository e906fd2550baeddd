/*
 * Describes one plan entry in a PlanSection's items list, read from JSON by Gson and Serializable.
 * Display strings, a numeric plan id and amount, button texts and an icon sit side by side as
 * independent fields. Nothing here derives one value from another, so callers must read each value
 * they need.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlanSectionItem implements Serializable {
  @Expose
  @SerializedName("title")
  private String title;

  @Expose
  @SerializedName("subtitle")
  private String subtitle;

  @Expose
  @SerializedName("subtext")
  private String subtext;

  /**
   * Both formatted amounts are server-supplied strings kept apart from the numeric amount below.
   * Changing amount does not update them, so a caller that edits one must set the others to keep
   * them consistent.
   */
  @Expose
  @SerializedName("formatted_show_amount")
  private String formattedShowAmount;

  @Expose
  @SerializedName("formatted_buy_amount")
  private String formattedBuyAmount;

  @Expose
  @SerializedName("disclaimer")
  private String disclaimer;

  /**
   * Primitive fields stay 0 when their key is missing from the JSON, so a planId or defaultFlag of
   * 0 cannot be told apart from an absent value.
   */
  @Expose
  @SerializedName("plan_id")
  private int planId;

  /**
   * Held as a double, so a value like 199.99 is stored as the nearest binary fraction; compare or
   * sum it with that in mind.
   */
  @Expose
  @SerializedName("amount")
  private double amount;

  @Expose
  @SerializedName("action_button_title")
  private String actionButtonTitle;

  @Expose
  @SerializedName("action_button_subtitle")
  private String actionButtonSubtitle;

  /**
   * Kept as the raw int from "default_flag" with no conversion to a boolean, unlike
   * RedConfig.getIsUserRedEnabled.
   */
  @Expose
  @SerializedName("default_flag")
  private int defaultFlag;

  @Expose
  @SerializedName("cta_icon")
  private String ctaIcon;

  public String getActionButtonSubtitle() {
    return actionButtonSubtitle;
  }

  public String getActionButtonTitle() {
    return actionButtonTitle;
  }

  public double getAmount() {
    return amount;
  }

  public String getCtaIcon() {
    return ctaIcon;
  }

  public int getDefaultFlag() {
    return defaultFlag;
  }

  public String getDisclaimer() {
    return disclaimer;
  }

  public String getFormattedBuyAmount() {
    return formattedBuyAmount;
  }

  public String getFormattedShowAmount() {
    return formattedShowAmount;
  }

  public int getPlanId() {
    return planId;
  }

  public String getSubtext() {
    return subtext;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getTitle() {
    return title;
  }

  public void setActionButtonSubtitle(String actionButtonSubtitle) {
    this.actionButtonSubtitle = actionButtonSubtitle;
  }

  public void setActionButtonTitle(String actionButtonTitle) {
    this.actionButtonTitle = actionButtonTitle;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public void setCtaIcon(String ctaIcon) {
    this.ctaIcon = ctaIcon;
  }

  public void setDefaultFlag(int defaultFlag) {
    this.defaultFlag = defaultFlag;
  }

  public void setDisclaimer(String disclaimer) {
    this.disclaimer = disclaimer;
  }

  public void setFormattedBuyAmount(String formattedBuyAmount) {
    this.formattedBuyAmount = formattedBuyAmount;
  }

  public void setFormattedShowAmount(String formattedShowAmount) {
    this.formattedShowAmount = formattedShowAmount;
  }

  public void setPlanId(int planId) {
    this.planId = planId;
  }

  public void setSubtext(String subtext) {
    this.subtext = subtext;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
