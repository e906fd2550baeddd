/*
 * Recycler adapter for the collections list that builds three kinds of row by view type: 1 is a
 * collection card whose cover takes half the item height, 2 is a loading row, and 999 is a text
 * footer. Card and footer holders get listeners that keep a reference back to this adapter, so
 * their clicks can reach the fragment through listener. addLoadingFooter and removeLoadingFooter
 * put a loading row at the end of the inherited items list, and take it off again, while the
 * loader fetches a further page.
 */
package app.collections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;

import app.feed.view.TextItemView;
import app.home.card.HomeSmallCardViewModel;
import app.list.item.GenericItemAdapter;
import app.list.item.Typed;
import app.ui.binding2.ItemTextLayoutBinding;
import app.ui.binding3.CollectionsSnippetBinding;
import app.ui.listing.ReviewLoaderItem;
import app.ui.listing.ReviewLoaderViewHolder;
import ui.rv.snap.BaseViewHolder;
import app.ui.view2.RoundedOutlineProvider;
import app.util2.CommonHelpers;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;

public class CollectionsAdapter extends GenericItemAdapter<Typed> {

    /**
     * Vertical padding of the loading row, read once from resources in the constructor.
     */
    private final int padding;

    private int itemHeight;
    /**
     * TrackingForwarder casts this to CollectionsAdapterBridge when a footer is clicked.
     */
    public CollectionsListener listener;

    public interface CollectionsListener extends TextItemView.TextClickCallback {
    }

    public CollectionsAdapter(int itemHeight, CollectionsListener listener) {
        super();
        padding = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_small_padding_margin);
        this.itemHeight = itemHeight;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int type) {
        // Any type other than 1, 2 or 999 falls through to a null holder.
        switch (type) {
            case 1:
                CollectionsSnippetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                        R.layout.adapter_colections_snippet, viewGroup, false);

                ViewGroup.LayoutParams coverLayoutParams = binding.coverContainer.getLayoutParams();
                // Half the item height, truncated: an itemHeight of 625 gives 312.
                int height = (int) (itemHeight * 0.5);

                // When the inflated cover has no layout params, new full-width FrameLayout params
                // are made with that height.
                if (coverLayoutParams == null) {
                    coverLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                } else {
                    coverLayoutParams.height = height;
                }

                binding.coverContainer.setLayoutParams(coverLayoutParams);

                // this piece of code sets the background rounded corner
                View root = binding.cardRoot;
                float cardRadius = ResourceHelper.getDimension2(R.dimen.corner_generic_snippet);

                if (root != null) {
                    // A zero corner radius, or a missing root view, leaves the card unclipped.
                    if (cardRadius != 0) {
                        root.setOutlineProvider(new RoundedOutlineProvider(cardRadius));
                        root.setClipToOutline(true);
                    }
                }

                HomeSmallCardViewModel cardViewModel = new HomeSmallCardViewModel(new CollectionCardListener(this));

                binding.setViewModel(cardViewModel);
                return new BaseViewHolder(binding.getRoot(), binding, cardViewModel);
            case 2:
                ReviewLoaderViewHolder loader = ReviewLoaderViewHolder.create(viewGroup, new ReviewLoaderItem());

                loader.itemView.setBackgroundColor(ResourceHelper.getColor3(R.color.sushi_white));
                loader.itemView.setPadding(0, padding, 0, padding);

                return loader;
            case 999:
                ItemTextLayoutBinding footerbinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                        R.layout.item_text_layout, viewGroup, false);

                // Footer clicks go through TrackingForwarder, which looks up the fragment listener
                // from this adapter's listener at click time.
                footerbinding.setViewModel(new TextItemView(new TrackingForwarder(this)));

                return new BaseViewHolder(footerbinding, footerbinding.viewModel);
        }
        return null;
    }

    /**
     * Removes the last item only when it is a loading row (type 2) and notifies that position; a
     * null or empty list, or any other last item, leaves the list unchanged.
     */
    void removeLoadingFooter(int size) {
        if (!CollectionUtils.isNullOrEmpty(items)) {
            int index = items.size() - 1;

            Typed item = (Typed) items.get(index);

            if (item.getType() == 2) {
                items.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    /**
     * Appends a loading row and notifies the new last index, unless the list is null or empty or
     * the element getFromEnd(items, -1) returns already has type 2.
     */
    void addLoadingFooter() {
        if (!CollectionUtils.isNullOrEmpty(items)) {
            Typed last = (Typed) CommonHelpers.getFromEnd(items, -1);

            if (last.getType() != 2) {
                items.add(new LoadingFooterItem(this));
                notifyItemInserted(items.size() - 1);
            }
        }
    }

}
