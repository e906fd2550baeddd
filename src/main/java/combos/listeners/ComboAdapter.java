package combos.listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;

import java.util.List;

import app.overlay2.OverlayViewHolder;
import combo.menu.viewholder.ComboMenuItemViewHolder;
import combo.menu.viewholder.PaddedComboViewHolder;
import combo.menu.viewholder.PlainViewHolder;
import combo.menu.viewholder.listener.ComboViewHolderListener;
import ordering.menu.combo.listener.callback.MenuItemListener;

/**
 * Rows of the combos screen, by type: 2 the delivery address row, 3 a combo dish card (two per
 * row), 5 the loading or error overlay; any other type (the bottom rows 7 and 8) is a plain row.
 * The host receives dish taps when it is a MenuItemListener.
 */
public class ComboAdapter extends SexyAdapter {
    public final ComboViewHolderListener comboHost;

    public ComboAdapter(List<CustomRecyclerViewData> items, ComboViewHolderListener comboHost) {
        super();
        this.items = items;
        this.comboHost = comboHost;
    }

    public void removeItemAt(int position) {
        removeItem(position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                // A tap on the address row opens the location search.
                return new PaddedComboViewHolder(inflateView(R.layout.item_delivery_details, parent),
                        new ChangeLocationClickListener(this), null, false);
            case 3:
                MenuItemListener dishCallback = comboHost instanceof MenuItemListener ? (MenuItemListener) comboHost : null;
                return new ComboMenuItemViewHolder(inflateView(R.layout.item_combo_menu_item, parent), dishCallback);
            case 5:
                return new OverlayViewHolder(parent.getContext());
            default:
                return new PlainViewHolder(new View(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomRecyclerViewData data = getItem(position);
        if (holder instanceof PaddedComboViewHolder) {
            ((PaddedComboViewHolder) holder).bindDeliveryDetails((DeliveryDetailsRvData) data);
        } else if (holder instanceof ComboMenuItemViewHolder) {
            ((ComboMenuItemViewHolder) holder).bindRvData(data);
        } else if (holder instanceof OverlayViewHolder && ((OverlayViewHolder) holder).overlay != null) {
            ((OverlayViewHolder) holder).overlay.setItem((NitroOverlayData) data);
        }
    }
}
