/*
 * Backs a promo list: each row's view type picks a layout and holder, and only header rows and
 * promo rows get data bound. The listener given at construction is handed to every promo holder.
 * Binding with payloads takes the first payload as the new data for that row. A bind with no
 * payloads falls back to a full bind from the stored item.
 */
package app.promos.adapter;


import com.library.zomato.ordering.R;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.newpromos.view.model.PromoHeaderData;
import com.library.zomato.ordering.newpromos.view.model.PromoVHData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;

import app.promos.viewholder.PromoHeaderViewHolder;
import app.promos.viewholder.PromoViewHolder;

import java.util.List;

/**
 * The base adapter supplies setItems, the items list, inflateView and getItemViewType, which this
 * class uses.
 */
public class PromoAdapter extends SexyAdapter {

    /**
     * Shared by every promo holder this adapter creates, so that clicks in any row reach the same
     * handler.
     */
    public PromoViewHolder.PromoActionListener listener;

    /**
     * Items are stored before the listener is set. Holders only read the listener later, when they
     * are created.
     */
    public PromoAdapter(List<CustomRecyclerViewData> items, PromoViewHolder.PromoActionListener listener) {
        setItems(items);
        this.listener = listener;
    }

    // View types: 1 = header, 2 = promo, 3 = side padded separator, 4 = broad separator
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Separator types get anonymous subclasses because RecyclerView.ViewHolder is abstract.
        // They have no fields, since nothing is bound to them.
        switch (viewType) {
            case 2:
                return new PromoViewHolder(inflateView(R.layout.item_promo_new, parent), listener);
            case 1:
                return new PromoHeaderViewHolder(inflateView(R.layout.item_promo_header, parent));
            case 3:
                return new RecyclerView.ViewHolder(inflateView(R.layout.item_separator_side_padding, parent)) {
                };
            case 4:
                return new RecyclerView.ViewHolder(inflateView(R.layout.item_broad_separator, parent)) {
                };
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is cast to match the reported view type, so a header slot must hold
        // PromoHeaderData and a promo slot must hold PromoVHData, or the cast throws.
        CustomRecyclerViewData item = items.get(position);
        switch (getItemViewType(position)) {
            case 2:
                PromoVHData data = (PromoVHData) item;
                PromoViewHolder promoViewHolder = (PromoViewHolder) holder;
                promoViewHolder.bind(data);
                break;
            case 1:
                PromoHeaderData headerData = (PromoHeaderData) item;
                PromoHeaderViewHolder promoHeaderViewHolder = (PromoHeaderViewHolder) holder;
                promoHeaderViewHolder.bind(headerData);
                break;
            // Separators (types 3 and 4) show fixed layouts and need no binding.
            default:
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // With payloads, only the first one is used, and it replaces the stored item for this
        // bind. The items list itself is left unchanged.
        if (payloads.size() > 0) {

            switch (getItemViewType(position)) {

                case 2:
                    // The payload must be the same data class as the row type, for example
                    // PromoVHData for a promo row.
                    PromoVHData data = (PromoVHData) payloads.get(0);
                    PromoViewHolder promoViewHolder = (PromoViewHolder) holder;
                    promoViewHolder.bind(data);
                    break;
                case 1:
                    PromoHeaderData headerData = (PromoHeaderData) payloads.get(0);
                    PromoHeaderViewHolder promoHeaderViewHolder = (PromoHeaderViewHolder) holder;
                    promoHeaderViewHolder.bind(headerData);
                    break;
                default:
                    break;

            }

        } else {
            // No payloads means a full rebind from items.get(position).
            onBindViewHolder(holder, position);
        }
    }
}
