/*
 * Combo menu item row that extends the shared grid item holder: it hides the price area and shows
 * the description either in full or clamped with a read-more link. Clamping is posted to the
 * description view so that it runs after layout, through DescriptionClampRunnable.
 */
package app.combo.customisation.ui;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import ordering.menu.combo.listener.callback.MenuItemListener;

public class MenuItemViewHolder extends app.menu.griditem.MenuItemViewHolder {
    /**
     * Also read and written by DescriptionClampRunnable and ExpandDescriptionListener.
     */
    public NitroTextView description;

    public MenuItemViewHolder(View itemView, MenuItemListener callback) {
        super(itemView, callback);
        description = itemView.findViewById(R.id.tv_menu_item_desc);
    }

    @Override
    public void bindItem(MenuPageMenuItemRvData item) {
        super.bindItem(item);

        // Hide the old price and the price container
        oldPriceText.setVisibility(View.GONE);
        // Both views are hidden after the superclass bind, so they stay hidden for each bound item
        // whatever that bind set.
        priceContainer.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.getDescription())) {
            description.setVisibility(View.VISIBLE);
            // Items already expanded show their full text at once; the others wait for layout
            // before clamping.
            if (!item.shouldBeExpanded()) {
                description.post(new DescriptionClampRunnable(this, item));
            } else {
                description.setText(item.getDescription());
            }
        } else {
            description.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindPrice(MenuPageMenuItemRvData item) {
        // Without a discount, the unit price is the only price shown; with one, the unit price is
        // struck through next to the discount price.
        if (TextUtils.isEmpty(item.getDiscountPrice())) {
            priceText.setText(item.getUnitPrice());
            priceText.setVisibility(View.VISIBLE);
            oldPriceText.setVisibility(View.GONE);
        } else {
            oldPriceText.setVisibility(View.VISIBLE);
            oldPriceText.setText(item.getUnitPrice());
            oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceText.setText(item.getDiscountPrice());
        }
    }
}
