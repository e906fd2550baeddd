/*
 * Finds the history list and wraps the no-data container in a ProgressStateHelper; both ids must
 * be present in the given view's layout.
 */
package app.orderhistory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;

import app.snippet.style.ProgressStateHelper;

public class OrderHistoryViewHolder {
    public RecyclerView recyclerView;
    public ProgressStateHelper noDataView;

    public OrderHistoryViewHolder(View itemView) {
        recyclerView = itemView.findViewById(R.id.history_recycler_view);
        noDataView = new ProgressStateHelper(itemView.findViewById(R.id.history_no_data_container));
    }
}
