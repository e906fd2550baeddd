/*
 * Carries the text for a bottom sheet: a heading, a subheading, two input hints and a
 * call-to-action label. Gson fills it from JSON, and it is Serializable so it can travel with the
 * section that holds it; SuspendedPlanSection reads it from its "popup_data" key.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlanSectionBottomSheetData implements Serializable {
  @Expose
  @SerializedName("heading")
  private String heading;

  @Expose
  @SerializedName("subheading")
  private String subheading;

  /**
   * The JSON keys heading_input_1 and heading_input_2 land in the two hint fields, so the first
   * key labels the first input and the second key labels the second.
   */
  @Expose
  @SerializedName("heading_input_1")
  private String firstInputHint;

  @Expose
  @SerializedName("heading_input_2")
  private String secondInputHint;

  @Expose
  @SerializedName("cta_text")
  private String ctaText;

  public String getCtaText() {
    return ctaText;
  }

  public String getFirstInputHint() {
    return firstInputHint;
  }

  public String getHeading() {
    return heading;
  }

  public String getSecondInputHint() {
    return secondInputHint;
  }

  public String getSubheading() {
    return subheading;
  }

  public void setCtaText(String ctaText) {
    this.ctaText = ctaText;
  }

  public void setFirstInputHint(String firstInputHint) {
    this.firstInputHint = firstInputHint;
  }

  public void setHeading(String heading) {
    this.heading = heading;
  }

  public void setSecondInputHint(String secondInputHint) {
    this.secondInputHint = secondInputHint;
  }

  public void setSubheading(String subheading) {
    this.subheading = subheading;
  }
}
