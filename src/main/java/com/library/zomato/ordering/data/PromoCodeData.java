/*
 * Models one promo code entry for display. It pairs the raw code and state strings with UI library
 * types: texts, a right icon, two buttons, a click action, and the popups shown on apply and on
 * remove. Gson fills every field from its JSON key, and any field whose key is missing stays null.
 * It does not implement Serializable. Only code, state, title and subtitle have setters; the other
 * fields are read-only once parsed.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.data.IconData;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.ui.lib.data.text.TextData;

public class PromoCodeData {

    @SerializedName("code")
    @Expose
    private String code;

    /**
     * Kept as a raw string that this class never interprets, so callers compare its values
     * themselves.
     */
    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("title")
    @Expose
    private TextData title;

    @SerializedName("subtitle")
    @Expose
    private TextData subtitle;

    @SerializedName("right_icon")
    @Expose
    private IconData rightIcon;

    @SerializedName("right_title")
    @Expose
    private TextData rightTitle;

    @SerializedName("bottom_button")
    @Expose
    private ButtonData bottomButton;

    @SerializedName("right_button")
    @Expose
    private ButtonData rightButton;

    @SerializedName("click_action")
    @Expose
    private ActionItemData clickAction;

    /**
     * Applying and removing the code each get their own popup object, and each is null when its
     * key is absent.
     */
    @SerializedName("apply_popup_obj")
    @Expose
    private PopupObject applyPopupObj;

    @SerializedName("remove_popup_obj")
    @Expose
    private PopupObject removePopupObj;

    public PopupObject getApplyPopupObj() {
        return applyPopupObj;
    }

    public ButtonData getBottomButton() {
        return bottomButton;
    }

    public ActionItemData getClickAction() {
        return clickAction;
    }

    public String getCode() {
        return code;
    }

    public PopupObject getRemovePopupObj() {
        return removePopupObj;
    }

    public ButtonData getRightButton() {
        return rightButton;
    }

    public IconData getRightIcon() {
        return rightIcon;
    }

    public TextData getRightTitle() {
        return rightTitle;
    }

    public String getState() {
        return state;
    }

    public TextData getSubtitle() {
        return subtitle;
    }

    public TextData getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubtitle(TextData subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(TextData title) {
        this.title = title;
    }

}
