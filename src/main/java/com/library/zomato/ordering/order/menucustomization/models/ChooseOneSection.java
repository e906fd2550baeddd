/*
 * Wraps one ZMenuGroup as a recycler row of view type 3; ChooseManySection carries the same group
 * data under type 4.
 */
package com.library.zomato.ordering.order.menucustomization.models;

import com.library.zomato.ordering.data.ZMenuGroup;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class ChooseOneSection extends CustomRecyclerViewData {

    public ZMenuGroup menuGroup;

    public ChooseOneSection(ZMenuGroup menuGroup) {
        this.menuGroup = menuGroup;
    }

    @Override
    public int getType() {
        return 3;
    }

}
