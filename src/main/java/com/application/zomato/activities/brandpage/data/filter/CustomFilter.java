/*
 * Wraps one filter entry as a recycler row and picks its row type from the filter's type string.
 */
package com.application.zomato.activities.brandpage.data.filter;

import com.application.zomato.activities.brandpage.data.api.FilterData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class CustomFilter extends CustomRecyclerViewData {
    public FilterData filterData;

    public CustomFilter(FilterData data) {
        this.filterData = data;
        // Sort filters are shown with their own row type
        if ("sort".equalsIgnoreCase(data.getType())) {
            this.type = 2;
        } else {
            this.type = 1;
        }
    }
}
