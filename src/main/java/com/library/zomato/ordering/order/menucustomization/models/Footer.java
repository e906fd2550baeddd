/*
 * A recycler row with no data of its own, reported as view type 5.
 */
package com.library.zomato.ordering.order.menucustomization.models;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class Footer extends CustomRecyclerViewData {

    @Override
    public int getType() {
        return 5;
    }

}
