/*
 * Gson-mapped filter option holding display and short titles, glyph, key, type and value, each
 * exposed through a getter and setter. The applied state is stored as an Integer but read and
 * written as a boolean. sortTypeApplied carries no Gson annotations and is set only through its
 * setter.
 */
package com.application.zomato.activities.brandpage.data.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FilterData implements Serializable {

    @Expose
    @SerializedName("display_title")
    private String displayTitle;

    @Expose
    @SerializedName("glyph")
    private String glyph;

    private String sortTypeApplied;

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("short_title")
    private String shortTitle;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("value")
    private String value;

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getGlyph() {
        return glyph;
    }

    public String getKey() {
        return key;
    }

    /**
     * Defaults to 0, which means not applied until JSON or setIsApplied changes it.
     */
    @Expose
    @SerializedName("is_applied")
    private Integer isApplied = 0;

    public String getShortTitle() {
        return shortTitle;
    }

    public String getSortTypeApplied() {
        return sortTypeApplied;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * Any non-zero value counts as applied, e.g. 2 returns true just as 1 does.
     */
    public boolean isApplied() {
        return isApplied != 0;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setGlyph(String glyph) {
        this.glyph = glyph;
    }

    /**
     * Writes back only 1 or 0, so values set here match the boolean exactly.
     */
    public void setIsApplied(boolean isApplied) {
        if (isApplied) {
            this.isApplied = 1;
        } else {
            this.isApplied = 0;
        }
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setSortTypeApplied(String sortTypeApplied) {
        this.sortTypeApplied = sortTypeApplied;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
