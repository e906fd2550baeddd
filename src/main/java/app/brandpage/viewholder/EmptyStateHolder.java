/*
 * Collects the page-level views from a root layout: a LoadingViewHolder wrapped around
 * emptyStateContainer, and the RecyclerView.
 */
package app.brandpage.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.loading.LoadingViewHolder;

import com.application.zomato.R;
import com.zomato.ui.android.emptyStates.NoContentView;

public class EmptyStateHolder {
    public LoadingViewHolder emptyStateView;
    public RecyclerView recyclerView;
    public View rootView;

    public EmptyStateHolder(View rootView) {
        this.rootView = rootView;

        emptyStateView = new LoadingViewHolder(rootView.findViewById(R.id.emptyStateContainer));
        // The no-content view starts hidden, so callers must make it visible themselves when it is
        // needed.
        emptyStateView.noContentView.setVisibility(View.GONE);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        NoContentView noContentView = rootView.findViewById(R.id.loadingShimmer);
    }
}
