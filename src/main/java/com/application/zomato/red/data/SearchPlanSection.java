/*
 * A plan-page section with a heading, a subheading, an image and a two-level list of
 * SearchPlanSectionItem entries.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchPlanSection extends Sections {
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
   * Parsed from a JSON array of arrays: [[a,b],[c]] gives an outer list of size 2 whose inner
   * lists hold 2 and 1 items, so the inner lists need not have the same length.
   */
  @Expose
  @SerializedName("items")
  private List<List<SearchPlanSectionItem>> items;

  public String getHeading() {
    return heading;
  }

  public String getImage() {
    return image;
  }

  public List<List<SearchPlanSectionItem>> getItems() {
    return items;
  }

  public String getSubheading() {
    return subheading;
  }

  public void setHeading(String heading) {
    this.heading = heading;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setItems(
      List<List<SearchPlanSectionItem>> items) {
    this.items = items;
  }
}
