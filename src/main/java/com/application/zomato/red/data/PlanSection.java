/*
 * Holds one plan section read from JSON by Gson: a heading, a subheading, a list of
 * PlanSectionItem entries and an optional popup. The nested PlanSectionPopup implements
 * ConfirmDialog.Data, so the dialog reads its text and colours straight from the parsed fields
 * with no copy step.
 */
package com.application.zomato.red.data;

import app.cyratix.redirect.ConfirmDialog;
import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlanSection extends Sections {
  @Expose
  @SerializedName("heading")
  private String heading;

  @Expose
  @SerializedName("subheading")
  private String subheading;

  @Expose
  @SerializedName("items")
  private List<PlanSectionItem> items;

  @Expose
  @SerializedName("popup")
  private PlanSectionPopup popup;

  /**
   * The popup's left button feeds the dialog's negative action and its right button feeds the
   * positive action, so swapping these JSON keys swaps the two actions.
   */
  public static class PlanSectionPopup implements ConfirmDialog.Data {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("left_button_text")
    private String leftButtonText;

    @Expose
    @SerializedName("right_button_text")
    private String rightButtonText;

    @Expose
    @SerializedName("left_button_color")
    private String leftButtonColor;

    @Expose
    @SerializedName("right_button_color")
    private String rightButtonColor;

    /**
     * Colour strings are returned exactly as received, with no parsing or fallback, so a missing
     * key yields null.
     */
    @Override
    public String getNegativeColor() {
      return leftButtonColor;
    }

    @Override
    public String getPositiveColor() {
      return rightButtonColor;
    }

    @Override
    public String getPositiveText() {
      return rightButtonText;
    }

    @Override
    public String getNegativeText() {
      return leftButtonText;
    }

    @Override
    public String getSubtitle() {
      return subtitle;
    }

    @Override
    public String getTitle() {
      return title;
    }
  }

  public String getHeading() {
    return heading;
  }

  /**
   * Returns the stored list itself, not a copy, so changes a caller makes show up in this section;
   * it is null when the "items" key is absent.
   */
  public List<PlanSectionItem> getItems() {
    return items;
  }

  public PlanSectionPopup getPopup() {
    return popup;
  }

  public String getSubheading() {
    return subheading;
  }

  public void setHeading(String heading) {
    this.heading = heading;
  }

  public void setItems(List<PlanSectionItem> items) {
    this.items = items;
  }
}
