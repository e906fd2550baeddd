/*
 * Holds one HeaderItemData item for a bound view and turns clicks on that view into onItemClick
 * calls carrying the item; setItem replaces the item and signals a change.
 */
package app.ui.itemclick;

import android.view.View;

import app.caption.model.HeaderItemData;

import ui.rv.snap.BaseViewModel;

public class ItemBindingModel<T extends HeaderItemData> extends BaseViewModel<Object> {

    public T item;

    public OnItemClickListener listener;

    public ItemBindingModel(T data) {
        this.item = data;
    }

    @Override
    public void setItem(Object data) {
        this.item = (T) data;
        notifyChange();
    }

    public ItemBindingModel() {

    }

    public ItemBindingModel(OnItemClickListener listener) {
        this.listener = listener;
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each constructor sets at most one of listener and item, so a click is ignored until
            // both have been set.
            if (listener != null && item != null) {
                listener.onItemClick(item);
            }
        }
    };

    public interface OnItemClickListener {
        <T extends HeaderItemData> void onItemClick(T data);
    }
}
