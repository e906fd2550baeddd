/*
 * One entry in a SearchPlanSection list. It holds a heading, subheading and image, a
 * call-to-action made of a deeplink, text and icon, and a tracking identifier. Gson fills it from
 * JSON, and it is Serializable.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchPlanSectionItem implements Serializable {
  @Expose
  @SerializedName("heading")
  private String heading;

  @Expose
  @SerializedName("subheading")
  private String subheading;

  @Expose
  @SerializedName("image")
  private String image;

  /**
   * The JSON key is "deeplink" while the field and accessors use ctaDeeplink. Changing the
   * SerializedName value breaks parsing; renaming the field does not.
   */
  @Expose
  @SerializedName("deeplink")
  private String ctaDeeplink;

  @Expose
  @SerializedName("cta_text")
  private String ctaText;

  @Expose
  @SerializedName("cta_icon")
  private String ctaIcon;

  /**
   * Has a getter but no setter, so only deserialization or code inside this class can fill it.
   */
  @Expose
  @SerializedName("tracking_identifier")
  private String trackingIdentifier;

  public String getCtaDeeplink() {
    return ctaDeeplink;
  }

  public String getCtaIcon() {
    return ctaIcon;
  }

  public String getCtaText() {
    return ctaText;
  }

  public String getHeading() {
    return heading;
  }

  public String getImage() {
    return image;
  }

  public String getSubheading() {
    return subheading;
  }

  public String getTrackingIdentifier() {
    return trackingIdentifier;
  }

  public void setCtaDeeplink(String ctaDeeplink) {
    this.ctaDeeplink = ctaDeeplink;
  }

  public void setCtaIcon(String ctaIcon) {
    this.ctaIcon = ctaIcon;
  }

  public void setCtaText(String ctaText) {
    this.ctaText = ctaText;
  }

  public void setHeading(String heading) {
    this.heading = heading;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setSubheading(String subheading) {
    this.subheading = subheading;
  }
}
