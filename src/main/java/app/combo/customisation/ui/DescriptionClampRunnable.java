/*
 * Cuts a menu item's description to the lines that fit beside its image and appends a read-more
 * link that expands it. The holder posts it to the description view, so measured bottoms and
 * widths are available when it runs.
 */
package app.combo.customisation.ui;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.commons.helpers.Strings;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.utils.ResourceHelper;

public final class DescriptionClampRunnable implements Runnable {
    public final MenuItemViewHolder holder;
    public final MenuPageMenuItemRvData item;

    @Override
    public final void run() {
        // Number of description lines that fit between the other views and the bottom of the image
        int lineCount = Math.max(1, (holder.itemImage.getBottom() - Math.max(
                holder.priceContainer.getBottom(),
                Math.max(holder.ratingContainer.getBottom(), Math.max(holder.subTextView.getBottom(), holder.itemName.getBottom())))) / (holder.description.getLineHeight()));
        // Finds where to cut the text so that it, the ellipsis and the read-more label fit within
        // lineCount lines at the view's width and paint.
        int descriptionIndex = Strings.findTruncateIndex(
                item.getDescription(),
                lineCount,
                ResourceHelper.getString2(R.string.small_read_more),
                ResourceHelper.getString2(R.string.triple_dotted),
                holder.description.getWidth(),
                holder.description.getPaint());

        // Tapping the link runs ExpandDescriptionListener, which shows the full text and marks the
        // item as expanded.
        holder.description.setClickableLinkWithColor(
                item.getDescription(),
                ResourceHelper.getString2(R.string.small_read_more),
                descriptionIndex,
                ResourceHelper.getString2(R.string.triple_dotted),
                new ExpandDescriptionListener(holder, item),
                NitroTextView.getColorForType(0));
    }

    public DescriptionClampRunnable(MenuItemViewHolder holder, MenuPageMenuItemRvData item) {
        super();
        this.holder = holder;
        this.item = item;
    }
}
