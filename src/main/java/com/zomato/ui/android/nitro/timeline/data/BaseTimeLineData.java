/*
 * Holds the data for one timeline row; BaseTimeLineItem.bindData reads it field by field to choose
 * the texts, the line and dot styles, which line segments show, and the optional button with its
 * URL. The constructor fills every field and sets the row type to 8.
 */
package com.zomato.ui.android.nitro.timeline.data;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class BaseTimeLineData extends CustomRecyclerViewData {

    public String title;
    public String subtitle;
    public String headerSubtitle;

    /*
        1. highlighted,
        2. outlined,
        3. dashed,
        4. highlighted with cross,
    */
    public int lineType;
    public boolean hideTopLine;
    public boolean hideBottomLine;

    /*
        Background of the line above the dot:
        0, 2 -> grey
        1, 4 -> highlighted
        3 -> dashed
     */
    public int dotType;
    public String buttonText;
    public boolean showButton;
    public String actionUrl;

    /**
     * dotBgId is stored as dotType. Null strings are accepted: bindData hides empty texts and the
     * button, and ignores clicks when actionUrl is empty.
     */
    public BaseTimeLineData(String title, String subtitle, String headerSubtitle,
                            int lineType, boolean hideTopLine, boolean hideBottomLine,
                            int dotBgId, String buttonText, boolean showButton,
                            String actionUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.headerSubtitle = headerSubtitle;
        this.lineType = lineType;
        this.hideTopLine = hideTopLine;
        this.hideBottomLine = hideBottomLine;
        this.dotType = dotBgId;
        this.buttonText = buttonText;
        this.showButton = showButton;
        this.actionUrl = actionUrl;
        // Sets the inherited type field to 8 for every instance.
        type = 8;
    }
}
