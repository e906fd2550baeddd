/*
 * Wraps one styled TextAndColorObject as a recycler item of type 20; with only a getter, the text
 * is fixed once built.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

public class CombosSavingData extends CustomRecyclerViewData {
    private TextAndColorObject title;
    public CombosSavingData(TextAndColorObject title) {
        this.title = title;
        type = 20;
    }

    public TextAndColorObject getTitle() {
        return title;
    }
}
