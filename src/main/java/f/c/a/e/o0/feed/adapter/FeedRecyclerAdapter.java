/*
 * Builds feed list rows by view type. Each inflated data-binding layout is paired with a view
 * model, and that model gets the adapter's listener only when the listener implements its callback
 * interface, otherwise null. Three merchant types and the overlay type come from static create
 * factories, and unknown types get an empty View. The adapter also keeps an optional overlay item
 * as the last element of the list: addNitroOverlay replaces or appends it and removeNitroOverlay
 * drops it.
 */
package f.c.a.e.o0.feed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.application.zomato.user.profile.model.FeedNitroOverlayData;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;

import app.utils.CollectionUtils;
import app.restaurant.menu.viewholder.FeedMerchantEventViewHolder;
import app.restaurant.menu.viewholder.FeedMerchantPromoViewHolder;
import app.restaurant.menu.viewholder.FeedSpecialMenuViewHolder;
import ui.rv.snap.BaseViewHolder;
import app.list.item.GenericItemAdapter;
import app.list.item.LegacyItem;
import app.ui.binding3.FeedHeaderBinding;
import app.ui.binding3.FeedRatingBinding;
import app.ui.binding3.FeedReviewBinding;
import app.ui.binding3.PlainBinding;
import app.ui.binding3.ReviewSnippetBinding;
import app.client.main.user.profile.viewholder.BlogItemViewHolder;
import app.client.main.user.profile.viewholder.NitroOverlayViewHolder;
import app.client.main.user.profile.viewholder.PhotoItemViewHolder;
import app.client.main.user.profile.viewholder.RatingItemViewHolder;
import app.client.main.user.profile.viewholder.ReviewItemViewHolder;
import app.client.main.user.profile.viewholder.SubzoneExpertViewHolder;
import app.user.profile.feed.ExpertSubzoneItemViewModel;
import app.user.profile.feed.JourneyBlogItemViewModel;
import app.user.profile.feed.PhotoItemViewModel;
import app.user.profile.feed.RatingItemViewModel;
import app.user.profile.feed.ReviewItemViewModel;
import com.application.zomato.R;

@SuppressWarnings("rawtypes")
public class FeedRecyclerAdapter extends GenericItemAdapter<FeedRecyclerViewData> {

    /**
     * Passed to review holders as their userId, where it is compared with the signed-in uid to
     * decide whether the overflow action is attached.
     */
    public final int itemViewType;
    /**
     * Read when each holder and view model is created, so reassigning it affects only holders
     * created afterwards.
     */
    public LegacyItem listener;

    public FeedRecyclerAdapter(LegacyItem listener, int itemViewType) {
        this.listener = listener;
        this.itemViewType = itemViewType;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Types 0 to 4 are the review, photo, rating, subzone expert and blog rows; 122 to 124 and
        // 1015 come from factories.
        switch (viewType) {
            case 0: {
                ReviewItemViewModel viewModel;
                // When the listener doesn't implement the interface, the model is built with null
                // instead of failing the cast.
                if (listener instanceof ReviewItemViewModel.ReviewItemListener) {
                    viewModel = new ReviewItemViewModel<>((ReviewItemViewModel.ReviewItemListener) listener);
                } else {
                    viewModel = new ReviewItemViewModel<>(null);
                }
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                FeedHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_feed_review, parent, false, null);
                binding.setItem(viewModel);
                // itemViewType fills the userId slot, and the whole listener is passed on so the
                // holder's tag and overflow listeners can reach it.
                return new ReviewItemViewHolder(binding, viewModel, listener, itemViewType);
            }
            case 1: {
                PhotoItemViewModel viewModel;
                if (listener instanceof PhotoItemViewModel.PhotoItemListener) {
                    viewModel = new PhotoItemViewModel((PhotoItemViewModel.PhotoItemListener) listener);
                } else {
                    viewModel = new PhotoItemViewModel(null);
                }
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                PlainBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_feed_photo, parent, false, null);
                binding.setViewModel(viewModel);
                return new PhotoItemViewHolder(binding, viewModel);
            }
            case 2: {
                RatingItemViewModel viewModel;
                if (listener instanceof RatingItemViewModel.RatingItemListener) {
                    viewModel = new RatingItemViewModel((RatingItemViewModel.RatingItemListener) listener);
                } else {
                    viewModel = new RatingItemViewModel(null);
                }
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                FeedRatingBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_feed_rating, parent, false, null);
                binding.setSimpleModel(viewModel);
                return new RatingItemViewHolder(binding, viewModel);
            }
            case 4: {
                JourneyBlogItemViewModel viewModel;
                if (listener instanceof ReviewItemViewModel.ReviewItemListener) {
                    viewModel = new JourneyBlogItemViewModel((JourneyBlogItemViewModel.BlogItemListener) listener);
                } else {
                    viewModel = new JourneyBlogItemViewModel(null);
                }
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                FeedReviewBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_feed_blog, parent, false, null);
                binding.setModel(viewModel);
                return new BlogItemViewHolder(binding, viewModel);
            }
            // These merchant rows come from the holders' own create factories, which receive the
            // listener as it is, with no interface check here.
            case 122:
                return FeedSpecialMenuViewHolder.create(parent, listener);
            case 123:
                return FeedMerchantEventViewHolder.create(parent, listener);
            case 124:
                return FeedMerchantPromoViewHolder.create(parent, listener);
            case 3: {
                ExpertSubzoneItemViewModel viewModel;
                if (listener instanceof ExpertSubzoneItemViewModel.ExpertSubzoneListener) {
                    viewModel = new ExpertSubzoneItemViewModel((ExpertSubzoneItemViewModel.ExpertSubzoneListener) listener);
                } else {
                    viewModel = new ExpertSubzoneItemViewModel(null);
                }
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ReviewSnippetBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_feed_subzone_expert, parent, false, null);
                binding.setItem(viewModel);
                return new SubzoneExpertViewHolder(binding, viewModel);
            }
            // Built in code by the holder's factory rather than inflated from a layout here.
            case 1015:
                return NitroOverlayViewHolder.create(parent, listener);
            default:
                // Unknown view types get an empty placeholder View with no binding or view model,
                // so they show nothing instead of throwing.
                return new BaseViewHolder<>(new View(parent.getContext()), null, null);
        }
    }

    /**
     * Keeps the overlay at the end of the list: if the last item is already an overlay it is
     * replaced in place, otherwise the new one is appended. With 5 items and an overlay at index 4
     * this calls set(4) and notifyItemChanged(4); if the last item is not an overlay it appends
     * and reports an insert at 5. Like removeNitroOverlay it is synchronized, so the two don't
     * interleave their reads of the last item.
     */
    public synchronized void addNitroOverlay(FeedNitroOverlayData nitroOverlayData) {

        FeedRecyclerViewData item = null;
        int position = 0;

        // On an empty list item stays null, the instanceof test fails, and the overlay is appended
        // as the only item at position 0.
        if (!CollectionUtils.isNullOrEmpty(items)) {
            position = items.size() - 1;
            item = (FeedRecyclerViewData) items.get(position);
        }

        if (item instanceof FeedNitroOverlayData) {
            items.set(position, nitroOverlayData);
            notifyItemChanged(position);
        } else {
            items.add(nitroOverlayData);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * Removes the overlay only when it is the last item; an empty list, or an overlay anywhere
     * else in the list, is left unchanged.
     */
    public synchronized void removeNitroOverlay() {

        FeedRecyclerViewData item = null;
        int position = 0;

        if (!CollectionUtils.isNullOrEmpty(items)) {
            position = items.size() - 1;
            item = (FeedRecyclerViewData) items.get(position);
        }

        if (item instanceof FeedNitroOverlayData) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }
}
