/*
 * Holds the title, subtitle, image url and subtitle colour of a page header for data binding,
 * taken either from a PageHeaderItem or from three strings.
 */
package ui.pageheader;

import android.text.TextUtils;
import android.view.View;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;

import app.utils.ResourceHelper;
import ui.rv.snap.BaseViewModel;

public class PageHeaderViewModel extends BaseViewModel<Object> {

    public String title;

    public String subtitle;

    public String imageUrl;

    public View.OnClickListener clickListener;

    /**
     * Holds the theme's secondary text colour until bindItem copies the item's own colour; the
     * three-string constructor keeps this default.
     */
    public int subtitleColor = ResourceHelper.getThemeColor(android.R.attr.textColorSecondary);

    /**
     * Computed on each read, so a subtitle written straight to the field takes effect the next
     * time bindings refresh.
     */
    public int getSubtitleVisibility() {
        return TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE;
    }

    /**
     * Copies values without notifying; item must not be null.
     */
    public final void bindItem(PageHeaderItem item) {
        title = item.getPageTitle();
        subtitle = item.getPageSubtitle();
        imageUrl = item.getImageUrl();
        subtitleColor = item.getSubtitleColor();
        // side padding is read but not stored
        item.getSidePadding();
    }

    /**
     * item must be a PageHeaderItem; notifyChange after copying refreshes every bound property at
     * once.
     */
    @Override
    public void setItem(Object item) {
        bindItem((PageHeaderItem) item);
        notifyChange();
    }

    public PageHeaderViewModel(PageHeaderItem item) {
        ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
        bindItem(item);
    }

    public PageHeaderViewModel() {
        ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
    }

    public PageHeaderViewModel(String title, String subtitle, String imageUrl) {
        ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
    }
}
