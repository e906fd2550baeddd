/*
 * Read-only display data for a navigation entry: title, icon URL, type, and a Boolean "icon" flag
 * that is null when absent. There are no setters, so values come from JSON deserialization.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedUnlockNavigationData implements Serializable {

  @SerializedName("title")
  @Expose
  private String title;
  @SerializedName("icon")
  @Expose
  private Boolean hasIcon;
  @SerializedName("image_url")
  @Expose
  private String iconUrl;
  @SerializedName("type")
  @Expose
  private String type;

  public Boolean getHasIcon() {
    return hasIcon;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public String getTitle() {
    return title;
  }

  public String getType() {
    return type;
  }
}
