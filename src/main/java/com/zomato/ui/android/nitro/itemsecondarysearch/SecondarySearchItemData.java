/*
 * Secondary search row data for a recycler list, whose single public type field is set to 10 by
 * the constructor and read or replaced through getType and setType.
 */
package com.zomato.ui.android.nitro.itemsecondarysearch;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.list.item.Typed;

public class SecondarySearchItemData extends CustomRecyclerViewData implements Typed {

    public int type;

    public SecondarySearchItemData() {
        this.type = 10;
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
