/*
 * Describes one meal time slot: a label, start and end strings, a filter parameter and an int flag
 * for showing tabs. Container unwraps the slot from a "slot" key. The boolean accessors translate
 * the int flag to and from true/false.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;

public class MealSlots implements Serializable
{
    /**
     * Sets empty strings and showTabs 0, so a slot with missing keys reads "" and hides tabs
     * instead of returning null.
     */
    public MealSlots()
    {
        label = "";
        start = "";
        end = "";
        showTabs = 0;
        filterParam = "";
    }

    @Expose
    @SerializedName ("show_tabs")
    public int showTabs;

    @Expose
    @SerializedName ("label")
    public String label;

    @Expose
    @SerializedName ("start")
    public String start;

    @Expose
    @SerializedName ("end")
    public String end;

    @Expose
    @SerializedName ("filter_param")
    public String filterParam;

    public String getEnd()
    {
        return end;
    }

    public String getFilterParam()
    {
        return filterParam;
    }

    public String getLabel()
    {
        // Returns the label passed through Strings.htmlToText rather than the raw stored string,
        // so a setLabel followed by getLabel need not give back the same text.
        return Strings.htmlToText(label);
    }

    public String getStart()
    {
        return start;
    }

    public boolean isShowTabs()
    {
        // Only exactly 1 counts as true, so 0, 2 or -1 all read false. setShowTabs only ever
        // writes 1 or 0.
        return showTabs == 1;
    }

    public void setEnd(String end)
    {
        this.end = end;
    }

    public void setFilterParam(String filterParam)
    {
        this.filterParam = filterParam;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setShowTabs(boolean showTabs)
    {
        this.showTabs = showTabs ? 1 : 0;
    }

    public void setStart(String start)
    {
        this.start = start;
    }

    public static class Container implements Serializable
    {
        @Expose
        @SerializedName ("slot")
        public MealSlots mealSlot;

        public MealSlots getMealSlot()
        {
            return mealSlot;
        }
    }
}
