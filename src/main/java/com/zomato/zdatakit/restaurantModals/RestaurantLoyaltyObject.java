/*
 * Read-only loyalty badge data: an image string and a title held as a TextAndColorObject. Both are
 * null when missing from JSON, and there are no setters.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestaurantLoyaltyObject
  implements Serializable
{
  @SerializedName("image")
  @Expose
  private String image;
  @SerializedName("title")
  @Expose
  private TextAndColorObject title;

  public String getImage()
  {
    return this.image;
  }

  public TextAndColorObject getTitle()
  {
    return this.title;
  }
}
