/*
 * Groups the data for a suspended-plan section: user and country models, a heading and its colour,
 * a title and subtitle, an image, bottom sheet text, timer settings and an action button. Gson
 * fills each field from its JSON key. Every field is public and also has a getter and setter, so
 * both paths read and write the same value. Nothing is computed here, and a field stays null when
 * its key is missing.
 */
package com.application.zomato.red.data;

import com.application.zomato.data.User;
import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.helpers.Country;

import app.infinity.timer.TimerConfig;

public class SuspendedPlanSection extends Sections {
  /**
   * The "user_data" key is read into the User model, whose shape User defines, not this class.
   */
  @Expose
  @SerializedName("user_data")
  public User user;

  @Expose
  @SerializedName("country")
  public Country country;

  @Expose
  @SerializedName("heading")
  public String heading;

  /**
   * A colour kept as the raw string received; nothing here checks or parses it.
   */
  @Expose
  @SerializedName("heading_color")
  public String headingColor;

  @Expose
  @SerializedName("subheading")
  public String subheading;

  @Expose
  @SerializedName("subtitle")
  public String subtitle;

  @Expose
  @SerializedName("title")
  public String title;

  @Expose
  @SerializedName("image")
  public String image;

  /**
   * The "popup_data" key maps onto PlanSectionBottomSheetData, which supplies the heading,
   * subheading, two input hints and the button label.
   */
  @Expose
  @SerializedName("popup_data")
  public PlanSectionBottomSheetData planSectionBottomSheetData;

  /**
   * "timer_data" is read into TimerConfig as it arrives, and no timing logic runs in this class.
   */
  @Expose
  @SerializedName("timer_data")
  public TimerConfig timerConfig;

  @Expose
  @SerializedName("action_button")
  public ActionButton actionButton;

  public ActionButton getActionButton() {
    return actionButton;
  }

  public Country getCountry() {
    return country;
  }

  public String getHeading() {
    return heading;
  }

  public String getHeadingColor() {
    return headingColor;
  }

  public String getImage() {
    return image;
  }

  public PlanSectionBottomSheetData getPlanSectionBottomSheetData() {
    return planSectionBottomSheetData;
  }

  public String getSubheading() {
    return subheading;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public TimerConfig getTimerConfig() {
    return timerConfig;
  }

  public String getTitle() {
    return title;
  }

  public User getUser() {
    return user;
  }

  public void setActionButton(ActionButton actionButton) {
    this.actionButton = actionButton;
  }

  public void setCountry(Country country) {
    this.country = country;
  }

  public void setHeading(String heading) {
    this.heading = heading;
  }

  public void setHeadingColor(String headingColor) {
    this.headingColor = headingColor;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setPlanSectionBottomSheetData(
      PlanSectionBottomSheetData planSectionBottomSheetData) {
    this.planSectionBottomSheetData = planSectionBottomSheetData;
  }

  public void setSubheading(String subheading) {
    this.subheading = subheading;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public void setTimerConfig(TimerConfig timerConfig) {
    this.timerConfig = timerConfig;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUser(User user) {
    this.user = user;
  }
}
