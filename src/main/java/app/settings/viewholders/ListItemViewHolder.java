/*
 * Row holder caching the ZListItem found by R.id.list_item, which the adapter fills with a fresh
 * ZListItemData on each bind.
 */
package app.settings.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class ListItemViewHolder extends RecyclerView.ViewHolder {

	public ZListItem listItem;

    public ListItemViewHolder(View itemView) {
        super(itemView);
		listItem = (ZListItem) itemView.findViewById(R.id.list_item);
    }

}
