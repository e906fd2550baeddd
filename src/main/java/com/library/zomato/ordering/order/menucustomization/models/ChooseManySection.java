/*
 * Wraps one ZMenuGroup as a recycler row of view type 4, set apart from ChooseOneSection, which
 * carries the same group data as type 3.
 */
package com.library.zomato.ordering.order.menucustomization.models;

import com.library.zomato.ordering.data.ZMenuGroup;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class ChooseManySection extends CustomRecyclerViewData {

    public ZMenuGroup menuGroup;

    public ChooseManySection(ZMenuGroup menuGroup) {
        this.menuGroup = menuGroup;
    }

    @Override
    public int getType() {
        return 4;
    }
}
