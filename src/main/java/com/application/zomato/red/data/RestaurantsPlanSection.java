/*
 * A plan-page section with a heading, a subheading, an image and a list of
 * DeeplinkRestaurantCompact tiles read from the "restaurants" key.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RestaurantsPlanSection extends Sections {
  @Expose
  @SerializedName("heading")
  public String heading;

  @Expose
  @SerializedName("subheading")
  public String subHeading;

  @Expose
  @SerializedName("image")
  public String image;

  /**
   * Declared as ArrayList rather than List, so setTilesData needs that concrete type. The getter
   * returns the stored list itself, not a copy, and returns null when the key is missing.
   */
  @Expose
  @SerializedName("restaurants")
  private ArrayList<DeeplinkRestaurantCompact> tilesData;

  public String getHeading() {
    return heading;
  }

  public String getImage() {
    return image;
  }

  public String getSubHeading() {
    return subHeading;
  }

  public ArrayList<DeeplinkRestaurantCompact> getTilesData() {
    return tilesData;
  }

  public void setHeading(String heading) {
    this.heading = heading;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setSubHeading(String subHeading) {
    this.subHeading = subHeading;
  }

  public void setTilesData(ArrayList<DeeplinkRestaurantCompact> tilesData) {
    this.tilesData = tilesData;
  }
}
