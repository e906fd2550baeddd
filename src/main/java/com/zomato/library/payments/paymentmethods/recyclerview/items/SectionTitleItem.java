/*
 * Recycler row data of view type 2, with no fields declared in this class.
 */
package com.zomato.library.payments.paymentmethods.recyclerview.items;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class SectionTitleItem extends CustomRecyclerViewData {
    public SectionTitleItem(String title, String typeSection) {
        this.type = 2;
    }

}
