/*
 * Holds a referral card from JSON: a code, share text, image, background colour, title, subtitle
 * and a tap-to-copy label.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferralBlock implements Serializable {

  /**
   * backgroundColor, image and tapToCopy have getters but no setters, so they keep their
   * deserialized values. Code, shareText, subtitle and title can also be set in code.
   */
  @Expose
  @SerializedName("bg_color")
  private String backgroundColor;
  @Expose
  @SerializedName("code")
  private String code;
  @Expose
  @SerializedName("image")
  private String image;
  /**
   * Kept apart from code; nothing here inserts the code into the share text.
   */
  @Expose
  @SerializedName("share_text")
  private String shareText;
  @Expose
  @SerializedName("tap_to_copy")
  private String tapToCopy;
  @Expose
  @SerializedName("subtitle")
  private String subtitle;
  @Expose
  @SerializedName("title")
  private String title;

  public String getBackgroundColor() {
    return backgroundColor;
  }

  public String getCode() {
    return code;
  }

  public String getImage() {
    return image;
  }

  public String getShareText() {
    return shareText;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getTapToCopy() {
    return tapToCopy;
  }

  public String getTitle() {
    return title;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setShareText(String shareText) {
    this.shareText = shareText;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
