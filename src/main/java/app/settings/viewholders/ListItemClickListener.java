/*
 * Click handler for list rows that hands the data item captured at bind time to
 * ItemClickListener.onItemClicked, or does nothing when the callback is null.
 */
package app.settings.viewholders;

import android.view.View;

import com.application.zomato.settings.generic.data.NitroListItemData;

import app.settings.callbacks.ItemClickListener;

public class ListItemClickListener implements View.OnClickListener {

	public final NitroListItemData item;
	public final ItemClickListener listener;

	public ListItemClickListener(ListItemViewHolder holder, ItemClickListener listener, NitroListItemData item) {
		this.listener = listener;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		if (listener != null) {
			listener.onItemClicked(item);
		}
	}
}
