/*
 * Adds a view type, plus zero item padding and background, to ZListItemData so it can sit in a
 * universal recycler list.
 */
package com.zomato.ui.android.nitro.itemzlistitem;

import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;

import app.list.item.Typed;

public class ZListItemRvData extends ZListItemData  implements Typed, UniversalRvData {

    /**
     * Stays -1 until setType assigns a type.
     */
    private int type = -1;

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Background and every item padding return 0, so the row adds no outer spacing of its own.
     */
    public int getItemBackgroundColor() {
        return 0;
    }

    public int getItemBottomPadding() {
        return 0;
    }

    public int getItemEndPadding() {
        return 0;
    }

    public int getItemStartPadding() {
        return 0;
    }

    public int getItemTopPadding() {
        return 0;
    }

}
