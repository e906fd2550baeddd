/*
 * Gson-mapped tip configuration. It holds the offered tip amounts and a default amount, a Currency
 * for formatting them, pill buttons and a clear button, a TipPopup, and a save-tip checkbox.
 * Titles come in two forms: plain strings and TextData objects. Each field is set from its JSON
 * key, and most fields also have setters for code that builds or changes the object after parsing.
 */
package com.library.zomato.ordering.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData;

import java.util.List;

public class RunnrTip {

    /**
     * Stays null, not empty, when tip_amount is absent, so readers of getTipAmount() must handle
     * null.
     */
    @SerializedName("tip_amount")
    @Expose
    private List<Integer> tipAmount = null;
    /**
     * Being a primitive, this reads as 0 when default_tip_amount is missing from the JSON.
     */
    @SerializedName("default_tip_amount")
    @Expose
    private int defaultTipAmount;
    @SerializedName("clear_button")
    @Expose
    private ButtonData clearButton;
    @SerializedName("currency")
    @Expose
    private Currency currency;
    @SerializedName("header_sub_title")
    @Expose
    private String headerSubTitle;
    @SerializedName("header_title")
    @Expose
    private String headerTitle;
    @SerializedName("tip_popup")
    @Expose
    private TipPopup tipPopup;
    @SerializedName("tip_image")
    @Expose
    private String image;
    /**
     * There is no setter for this list, so it comes only from the tip_buttons key.
     */
    @SerializedName("tip_buttons")
    @Expose
    private List<ZTipPillViewData> tipButtons;

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;

    @SerializedName("title_obj")
    @Expose
    private TextData titleObject;

    @SerializedName("subtitle1_obj")
    @Expose
    private TextData subtitle1;

    @SerializedName("subtitle2_obj")
    @Expose
    private TextData subtitle2;

    /**
     * Stored as a primitive int but exposed as Integer, so a missing key reads as 0 rather than
     * null.
     */
    @SerializedName("invalid_method")
    @Expose
    private int invalidMethod;


    @SerializedName("save_tip_checkbox")
    @Expose
    private SaveTipCheckBox saveTipCheckBox;

    /**
     * The class has an implicit no-argument constructor, so this initializer runs and a missing
     * should_allow_increment key leaves the flag false.
     */
    @SerializedName("should_allow_increment")
    @Expose
    private boolean shouldAllowIncrement = false;

        public ButtonData getClearButton() {
        return clearButton;
    }

    public Currency getCurrency() {
        return currency;
    }

    public int getDefaultTipAmount() {
        return defaultTipAmount;
    }

    public String getHeaderSubTitle() {
        return headerSubTitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getImage() {
        return image;
    }

    /**
     * Autoboxes the primitive field, so this never returns null.
     */
    public Integer getInvalidMethod() {
        return invalidMethod;
    }

    public SaveTipCheckBox getSaveTipCheckBox() {
        return saveTipCheckBox;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public TextData getSubtitle1() {
        return subtitle1;
    }

    public TextData getSubtitle2() {
        return subtitle2;
    }

    public List<Integer> getTipAmount() {
        return tipAmount;
    }

    public List<ZTipPillViewData> getTipButtons() {
        return tipButtons;
    }

    public TipPopup getTipPopup() {
        return tipPopup;
    }

    public String getTitle() {
        return title;
    }

    public TextData getTitleObject() {
        return titleObject;
    }

    public void setClearButton(ButtonData clearButton) {
        this.clearButton = clearButton;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setDefaultTipAmount(int defaultTipAmount) {
        this.defaultTipAmount = defaultTipAmount;
    }

    public void setHeaderSubTitle(String headerSubTitle) {
        this.headerSubTitle = headerSubTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }


    /**
     * Unboxes into the int field, so passing null throws NullPointerException.
     */
    public void setInvalidMethod(Integer invalidMethod) {
        this.invalidMethod = invalidMethod;
    }

    public void setSaveTipCheckBox(SaveTipCheckBox saveTipCheckBox) {
        this.saveTipCheckBox = saveTipCheckBox;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubtitle1(TextData subtitle1) {
        this.subtitle1 = subtitle1;
    }

    public void setSubtitle2(TextData subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public void setTipAmount(List<Integer> tipAmount) {
        this.tipAmount = tipAmount;
    }

    /**
     * There is no setter for this flag; only the JSON value or the false initializer decides it.
     */
    public boolean shouldAllowIncrement () {
        return shouldAllowIncrement;
    }

    public void setTipPopup(TipPopup tipPopup) {
        this.tipPopup = tipPopup;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleObject(TextData titleObject) {
        this.titleObject = titleObject;
    }

}
