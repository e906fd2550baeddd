package com.zomato.ui.lib.data.button;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.action.ActionItemData;

import java.io.Serializable;

/**
 * An icon-font glyph shown in a circle. type and size pick the circle's style as for a button;
 * explicitStrokeWidth (pixels), when set, overrides the size's stroke width.
 */
public class CircularIconData implements Serializable {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("size")
    private String size;

    @Expose
    @SerializedName("color")
    private ColorData color;

    @Expose
    @SerializedName("click_action")
    private ActionItemData clickAction;

    private Integer explicitStrokeWidth;

    public CircularIconData() {
    }

    public CircularIconData(String code, String type, String size, ColorData color,
                            ActionItemData clickAction, Integer explicitStrokeWidth) {
        this.code = code;
        this.type = type;
        this.size = size;
        this.color = color;
        this.clickAction = clickAction;
        this.explicitStrokeWidth = explicitStrokeWidth;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getSize() {
        return size;
    }

    public ColorData getColor() {
        return color;
    }

    public ActionItemData getClickAction() {
        return clickAction;
    }

    public Integer getExplicitStrokeWidth() {
        return explicitStrokeWidth;
    }
}
