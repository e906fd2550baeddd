/*
 * Holds the reply for an unlocked page: a status and message, a redirect URL, progress bar snippet
 * data and the page data itself. The nested Container matches the envelope whose "response" key
 * carries this object, and its getResponse returns that object.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.restaurantkit.newRestaurant.data.UnlockedPageData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15;

import java.io.Serializable;

public class UnlockedPageWrapper implements Serializable {
  @Expose
  @SerializedName("status")
  private String status;

  @Expose
  @SerializedName("message")
  private String message;

  /**
   * The JSON key is "progress_bar_data" while the field and accessors use goldUnlocksData, so only
   * the SerializedName value ties them together.
   */
  @Expose
  @SerializedName("progress_bar_data")
  private ImageTextSnippetDataType15 goldUnlocksData;

  @Expose
  @SerializedName("redirect_url")
  private String redirectUrl;

  /**
   * "unlock_page_data" is read into UnlockedPageData, whose contents that class defines.
   */
  @Expose
  @SerializedName("unlock_page_data")
  private UnlockedPageData unlockedPageData;

  /**
   * Serializable like the outer class, so both can be passed together through Java serialization.
   */
  public class Container implements Serializable {
    @Expose
    @SerializedName("response")
    private UnlockedPageWrapper wrapper;

    public UnlockedPageWrapper getResponse() {
      return wrapper;
    }
  }

  public ImageTextSnippetDataType15 getGoldUnlocksData() {
    return goldUnlocksData;
  }

  public String getMessage() {
    return message;
  }

  public String getRedirectUrl() {
    return redirectUrl;
  }

  public String getStatus() {
    return status;
  }

  public UnlockedPageData getUnlockedPageData() {
    return unlockedPageData;
  }

  public void setGoldUnlocksData(ImageTextSnippetDataType15 goldUnlocksData) {
    this.goldUnlocksData = goldUnlocksData;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setRedirectUrl(String redirectUrl) {
    this.redirectUrl = redirectUrl;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setUnlockedPageData(UnlockedPageData unlockedPageData) {
    this.unlockedPageData = unlockedPageData;
  }
}
