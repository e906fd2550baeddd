/*
 * Represents one cart line as a name, a numeric cost, its display string and a type, read from
 * JSON by Gson.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedCartItem implements Serializable {
  /**
   * The initialisers give starting values of "" and 0. Gson builds the object through the implicit
   * no-argument constructor, so keys absent from the JSON keep these values instead of null.
   */
  @SerializedName ("item_name")
  @Expose
  public String itemName = "";

  /**
   * cost and displayCost are separate fields, and setting one does not change the other.
   */
  @SerializedName ("cost")
  @Expose
  public double cost = 0;

  @SerializedName ("display_cost")
  @Expose
  public String displayCost = "";

  @SerializedName ("type")
  @Expose
  public String type = "";

  public double getCost() {
    return cost;
  }

  public String getDisplayCost() {
    return displayCost;
  }

  public String getItemName() {
    return itemName;
  }

  public String getType() {
    return type;
  }

  public void setCost(double cost) {
    this.cost = cost;
  }

  public void setDisplayCost(String displayCost) {
    this.displayCost = displayCost;
  }

  public void setItemName(String itemName) {
    this.itemName = itemName;
  }

  public void setType(String type) {
    this.type = type;
  }
}
