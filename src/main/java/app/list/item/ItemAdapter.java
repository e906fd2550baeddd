package app.list.item;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.rv.adapter.BaseListAdapter;

import java.util.List;

/**
 * Base Abstract Class for Item Adapters
 */
public abstract class ItemAdapter<ITEM_T extends Typed, VH extends RecyclerView.ViewHolder> extends BaseListAdapter<ITEM_T, VH> {

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item itself, so each Typed item picks its own layout
        // through its getType value.
        return getItems().get(position).getType();
    }

    /**
     * Passes the given list on to the base adapter
     *
     * @param newList List to be set as items
     */
    public void updateItems(List<? extends ITEM_T> newList) {
        // Appends the list after the current items.
        insertItems(newList, getItemCount());
    }

    /**
     * Add an item to the adapter
     *
     * @param newItem Item To be added
     */
    public void addItem(ITEM_T newItem) {
        // Appends, like updateItems.
        insertItem(newItem, getItemCount());
    }
}
