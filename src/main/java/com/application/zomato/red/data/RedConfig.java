/*
 * Holds two integer flags and a Showcase, read from the "response" key through the nested
 * RedConfigResponse.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Showcase;

import java.io.Serializable;

public class RedConfig implements Serializable {

  @SerializedName ("is_city_red")
  @Expose
  public int isRedEnabled;

  @SerializedName ("is_user_red")
  @Expose
  public int isUserRedEnabled;

  @SerializedName ("showcase")
  @Expose
  public Showcase redShowcase;

  /**
   * Returns the raw int, unlike the user flag below, so callers must compare the value themselves.
   */
  public int getIsRedEnabled() {
    return isRedEnabled;
  }

  /**
   * True only when the raw value is exactly 1; 0, 2, or an absent key (which leaves 0) all give
   * false.
   */
  public boolean getIsUserRedEnabled() {
    return isUserRedEnabled == 1;
  }

  public Showcase getRedShowcase() {
    return redShowcase;
  }

  public void setIsRedEnabled(int isRedEnabled) {
    this.isRedEnabled = isRedEnabled;
  }

  public static class RedConfigResponse {
    @SerializedName ("response")
    @Expose
    public RedConfig config;
  }
}
