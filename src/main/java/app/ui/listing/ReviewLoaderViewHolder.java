/*
 * Holder for the loader row: create inflates its binding, binds the given ReviewLoaderItem as the
 * view model and wraps the root view.
 */
package app.ui.listing;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding2.ReviewLoaderItemBinding;

import ui.rv.snap.BaseViewHolder;

public class ReviewLoaderViewHolder extends BaseViewHolder<Object, ReviewLoaderItem> {
    public ReviewLoaderViewHolder(ReviewLoaderItemBinding binding) {
        super(binding.itemView, binding, null);
    }

    public static ReviewLoaderViewHolder create(ViewGroup viewGroup, ReviewLoaderItem reviewLoaderItem) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself.
        ReviewLoaderItemBinding binding = ReviewLoaderItemBinding.inflate(inflater, viewGroup, false);
        binding.setViewModel(reviewLoaderItem);
        return new ReviewLoaderViewHolder(binding);
    }
}
