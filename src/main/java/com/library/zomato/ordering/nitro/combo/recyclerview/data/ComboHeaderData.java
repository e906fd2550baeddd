/*
 * Header entry for the combos list, holding a background image URL, an icon image URL, a title and
 * a subtitle. All four are set once in the constructor and afterwards only read through the
 * getters.
 */
package com.library.zomato.ordering.nitro.combo.recyclerview.data;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import java.io.Serializable;

public class ComboHeaderData extends CustomRecyclerViewData implements Serializable {

    private String backImageURL;
    private String iconImageURL;
    private String subTitle;
    private String title;

    public ComboHeaderData(String backImageURL, String iconImageURL, String title, String subTitle) {
        this.backImageURL = backImageURL;
        this.iconImageURL = iconImageURL;
        this.title = title;
        this.subTitle = subTitle;
        // type is the inherited view-type field; 1 marks this entry as the header row.
        type = 1;
    }

    public String getBackImageURL() {
        return this.backImageURL;
    }

    public String getIconImageURL() {
        return this.iconImageURL;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTitle() {
        return this.title;
    }
}
