/*
 * Models a merchant's special menu post as Gson reads it from JSON: dates, flags, share and
 * impression strings, and a list of menu pages wrapped in RestaurantMenu.Container objects. The
 * constructor sets defaults that stay in place for any key the JSON omits. getMenuPages unwraps
 * the page containers into plain RestaurantMenu objects.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ZSpecialMenu extends MerchantPost {
  public static final String POST_TYPE = "special_menu";
  public static final long serialVersionUID = -5080081364839904584L;
  @SerializedName("share_url")
  @Expose
  public String shareUrl;
  @SerializedName("menu_set_id")
  @Expose
  public String menuSetId;
  @SerializedName("start_date")
  @Expose
  public String startDate;
  @SerializedName("end_date")
  @Expose
  public String endDate;
  @SerializedName("is_active")
  @Expose
  public int isActive;
  @SerializedName("date_added")
  @Expose
  public String dateAdded;
  @SerializedName("type")
  @Expose
  public String type;
  @SerializedName("pages")
  @Expose
  public ArrayList<RestaurantMenu.Container> menuPagesContainers;
  @SerializedName("is_valid")
  @Expose
  public int isValid;
  @SerializedName("text")
  @Expose
  public String text;
  @SerializedName("friendly_start_date")
  @Expose
  public String friendlyStartDate;
  @SerializedName("friendly_end_date")
  @Expose
  public String friendlyEndDate;
  @SerializedName("impressions")
  @Expose
  public String impressions;
  /**
   * Not annotated for Gson, so it is never filled from JSON. Only setValidityString changes it
   * from the empty default.
   */
  private String validityString;

  /**
   * isActive and isValid default to 1, so a menu whose JSON lacks "is_active" or "is_valid" reads
   * as active and valid. friendlyStartDate and friendlyEndDate are not set here and stay null.
   */
  public ZSpecialMenu() {
    menuSetId = "";
    startDate = "";
    endDate = "";
    isActive = 1;
    dateAdded = "";
    type = "";
    menuPagesContainers = new ArrayList<>();
    isValid = 1;
    shareUrl = "";
    text = "";
    validityString = "";
    impressions = "";
  }

  public String getDateAdded() {
    return dateAdded;
  }

  public String getEndDate() {
    return endDate;
  }

  public String getFriendlyEndDate() {
    return friendlyEndDate;
  }

  public String getFriendlyStartDate() {
    return friendlyStartDate;
  }

  public String getImpressions() {
    return impressions;
  }

  /**
   * Builds a new list of pages in container order on each call. Changes to the result do not alter
   * menuPagesContainers.
   */
  public ArrayList<RestaurantMenu> getMenuPages() {
    ArrayList<RestaurantMenu> arrayList = new ArrayList();

    for (RestaurantMenu.Container container : menuPagesContainers) {
      arrayList.add(container.getRestaurantMenu());
    }

    return arrayList;
  }

  public String getMenuSetId() {
    return menuSetId;
  }

  public String getShareUrl() {
    return shareUrl;
  }

  public String getStartDate() {
    return startDate;
  }

  public String getText() {
    return text;
  }

  public String getType() {
    return type;
  }

  public String getValidityString() {
    return validityString;
  }

  /**
   * Returns the raw int flag rather than a boolean, as isValid below also does. Neither setter
   * limits the stored value to 0 or 1.
   */
  public int isActive() {
    return isActive;
  }

  public int isValid() {
    return isValid;
  }

  public void setActive(int active) {
    isActive = active;
  }

  public void setDateAdded(String dateAdded) {
    this.dateAdded = dateAdded;
  }

  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  public void setFriendlyEndDate(String friendlyEndDate) {
    this.friendlyEndDate = friendlyEndDate;
  }

  public void setFriendlyStartDate(String friendlyStartDate) {
    this.friendlyStartDate = friendlyStartDate;
  }

  public void setImpressions(String impressions) {
    this.impressions = impressions;
  }

  public void setMenuSetId(String menuSetId) {
    this.menuSetId = menuSetId;
  }

  public void setShareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setValid(int valid) {
    isValid = valid;
  }

  public void setValidityString(String validityString) {
    this.validityString = validityString;
  }
}
