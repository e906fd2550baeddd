/*
 * Splits a filter response into flag rows and other filter rows, each wrapped in a CustomFilter.
 * When any non-flag filters exist, a synthetic flag entry is put at the head of the flag rows.
 * That entry carries the short title of the first applied filter.
 */
package com.application.zomato.activities.listicles.items;

import com.application.zomato.activities.brandpage.data.api.FilterData;
import com.application.zomato.activities.brandpage.data.filter.CustomFilter;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.utils.CollectionUtils;
import f.c.a.g.filter.FilterResponse2;
import similar.res.strings.ResStrings;

import java.util.ArrayList;
import java.util.Iterator;

public class CustomFilterData extends CustomRecyclerViewData {
    public ArrayList<CustomRecyclerViewData> filterItems = new ArrayList<>(50);
    public ArrayList<CustomRecyclerViewData> flagItems = new ArrayList<>(50);

    public CustomFilterData(FilterResponse2 filterResponse) {
        for (FilterData data : filterResponse.getFilterDataList()) {
            // The match is exact and case-sensitive, unlike the sort check in CustomFilter. A null
            // type lands in filterItems.
            if ("flag".equals(data.getType())) {
                this.flagItems.add(new CustomFilter(data));
            } else {
                this.filterItems.add(new CustomFilter(data));
            }
        }
        // The parent entry is built only when at least one non-flag filter exists.
        if (!CollectionUtils.isNullOrEmpty(this.filterItems)) {
            // Flag entry that opens the remaining filters and shows the applied one
            FilterData parentData = new FilterData();
            parentData.setDisplayTitle(ResStrings.label);
            parentData.setGlyph("");
            parentData.setType("flag");
            Iterator<CustomRecyclerViewData> it = this.filterItems.iterator();
            // The loop stops at the first applied filter, so when several are applied only the
            // first one's short title is shown.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FilterData filterData = ((CustomFilter) it.next()).filterData;
                if (filterData.isApplied()) {
                    parentData.setSortTypeApplied(filterData.getShortTitle());
                    parentData.setIsApplied(true);
                    break;
                }
            }
            // Index 0 puts the parent ahead of the response's own flags. Its "flag" type is not
            // "sort", so CustomFilter gives it row type 1.
            this.flagItems.add(0, new CustomFilter(parentData));
        }
    }
}
