/*
 * Holds the state of one tab in the combo-customisation tab row as a recycler item: title,
 * subtitle, flags for the icon font, selection and clickability, and the GroupNavigationDetails
 * that style the tab. The constructor sets every field and fixes the item type. Title, subtitle
 * and the three flags can change later through setters, so one instance can be updated in place
 * when the selected tab moves.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import com.library.zomato.ordering.nitro.menu.customisation.data.GroupNavigationDetails;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class ComboCustomizationTabData extends CustomRecyclerViewData {

    private String title, subtitle;
    private boolean showIconfont, selected, clickable;
    /**
     * Has no setter, so the styling given at construction stays with the tab.
     */
    private GroupNavigationDetails groupNavigationDetails;

    public ComboCustomizationTabData(String title, String subtitle, boolean showIconfont, boolean selected, boolean clickable, GroupNavigationDetails groupNavigationDetails) {
        this.title = title;
        this.subtitle = subtitle;
        this.showIconfont = showIconfont;
        this.selected = selected;
        this.clickable = clickable;
        this.groupNavigationDetails = groupNavigationDetails;
        // Sets the inherited view type to 1, which keeps this row kind apart from
        // CombosSavingData, which uses 20.
        type = 1;
    }

    public GroupNavigationDetails getGroupNavigationDetails() {
        return groupNavigationDetails;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowIconfont() {
        return showIconfont;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowIconfont(boolean showIconfont) {
        this.showIconfont = showIconfont;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
