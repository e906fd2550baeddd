/*
 * Wraps an already inflated view as a recycler list item of the fixed type 9, keeping the view in
 * a public field.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class MenuStickyHeaderViewHolder extends CustomRecyclerViewData {
    /**
     * Set once in the constructor and never reassigned here.
     */
    public View rootView;

    public MenuStickyHeaderViewHolder(View view) {
        this.rootView = view;
        TextView title = (TextView) view.findViewById(R.id.title);
    }

    @Override
    public int getType() {
        return 9;
    }

}
