/*
 * Binds one ZListItemRvData row. When given a selection listener, it also builds a click listener
 * that reports a selection. hasListener and clickListener are fixed in the constructor, so a null
 * listener means no click handling and hasListener false.
 */
package app.ui.zlist;

import android.view.View;

import com.zomato.ui.android.nitro.itemzlistitem.ZListItemRvData;

import ui.rv.snap.BaseViewModel;

public class ZListItemModel extends BaseViewModel {

    public OnItemSelectedListener listener;
    public ZListItemRvData data;
    public View.OnClickListener clickListener;
    public boolean hasListener;

    public ZListItemModel(OnItemSelectedListener listener) {
        this.listener = listener;
        if (listener == null) {
            this.clickListener = null;
            this.hasListener = false;
        } else {
            hasListener = true;
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so setting listener to null later silences
                    // clicks while hasListener stays true.
                    OnItemSelectedListener listener = ZListItemModel.this.listener;
                    if (listener != null) {
                        // Always reports position 0, since this model holds no row index.
                        listener.onItemSelected(0);
                    }
                }
            };
        }
    }

    @Override
    public void setItem(Object data) {
        this.data = (ZListItemRvData)data;
        notifyChange();
    }

    public interface OnItemSelectedListener {
        public void onItemSelected(int position);
    }
}
