/*
 * Routes RecyclerView's create and bind callbacks for Typed items to BaseViewHolder: creation goes
 * to the abstract createItemViewHolder, and each bind casts the holder and passes it the item
 * found at that position in getItems().
 */
package app.list.item;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ui.rv.snap.BaseViewHolder;
import app.utils.CollectionUtils;

import java.util.List;

/**
 * Base Abstract Class for Item Adapters with ViewHolder Binder
 */
public abstract class GenericItemAdapter<ITEM_T extends Typed>
        extends ItemAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from createItemViewHolder, which returns a
        // BaseViewHolder.
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        onBindViewHolder((BaseViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public abstract BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(getItems().get(position));
    }

    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // A null or empty payload list first gets a full bind through the two-argument overload.
        if (CollectionUtils.isNullOrEmpty(payloads)) {
            onBindViewHolder(holder, position);
        }
        holder.bindWithPayloads(getItems().get(position), payloads);
    }
}
