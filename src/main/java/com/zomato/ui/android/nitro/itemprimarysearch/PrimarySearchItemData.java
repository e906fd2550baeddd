/*
 * Primary search row data for a recycler list, whose single public type field is set to 9 by the
 * constructor and read or replaced through getType and setType.
 */
package com.zomato.ui.android.nitro.itemprimarysearch;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.list.item.Typed;

public class PrimarySearchItemData extends CustomRecyclerViewData implements Typed {

    public int type;

    public PrimarySearchItemData() {
        this.type = 9;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }
}
