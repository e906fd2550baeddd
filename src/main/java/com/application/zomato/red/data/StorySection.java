/*
 * A plan-page section with a heading, a subheading, an image and a list of PromoCard items read
 * from the "items" key.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.models.promo.PromoCard;

import java.util.List;

public class StorySection extends Sections {
  @Expose
  @SerializedName("heading")
  private String heading;

  /**
   * Public, unlike the other fields, so it can be written directly as well as through
   * setSubHeading.
   */
  @Expose
  @SerializedName("subheading")
  public String subHeading;

  @Expose
  @SerializedName("image")
  private String image;

  @Expose
  @SerializedName("items")
  private List<PromoCard> items;

  public String getHeading() {
    return heading;
  }

  public String getImage() {
    return image;
  }

  /**
   * Returns the stored list reference, not a copy, and null if the JSON had no "items".
   */
  public List<PromoCard> getItems() {
    return items;
  }

  public String getSubHeading() {
    return subHeading;
  }

  public void setHeading(String heading) {
    this.heading = heading;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setItems(List<PromoCard> items) {
    this.items = items;
  }

  public void setSubHeading(String subHeading) {
    this.subHeading = subHeading;
  }
}
