/*
 * Header data for a recycler list: title, subtitle, caption, a highlight flag and a color, with
 * the shorter constructors chaining down to the three-argument one.
 */
package com.zomato.ui.android.nitro.header.mvvm.data;

import com.zomato.ui.android.R;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.utils.ResourceHelper;

public class HeaderRvData extends CustomRecyclerViewData {
    public String title;
    public String subtitle;
    public String caption;
    public boolean highlighted;
    /**
     * Resolved from the green color resource each time an instance is created.
     */
    public int color = ResourceHelper.getColor(R.color.z_color_green);

    /**
     * Any string a constructor leaves out becomes empty, not null.
     */
    public HeaderRvData(){
        this("", "", "");
    }

    public HeaderRvData(String title) {
        this(title,"","");
    }

    public HeaderRvData(String title, String subtitle) {
        this(title,subtitle,"");
    }

    public HeaderRvData(String title, String subtitle, String caption) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
    }
}
