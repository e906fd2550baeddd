/*
 * Two callbacks, each given a ZMenuItem, one to repeat it and one to add it anew; the interface
 * extends Serializable.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu;

import com.library.zomato.ordering.data.ZMenuItem;

import java.io.Serializable;

public interface MenuBottomDialogListener extends Serializable {
    public void onRepeat(ZMenuItem item);
    public void onAddNew(ZMenuItem item);
}
