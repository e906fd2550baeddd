/*
 * Adds a profile header row (view type 100) to the feed adapter and handles partial updates of the
 * header. An UnfollowEvent payload resets the follow state, and a JourneyTypeHolder payload
 * refreshes one bound property; neither does a full rebind. Every other view type is created by
 * the parent, and every other bind goes through the usual path.
 */
package f.c.a.e.o0.feed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.application.zomato.user.profile.repository.UserJourneyRepository;

import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.base.social.events.UnfollowEvent;
import ui.rv.snap.BaseViewHolder;
import app.list.item.LegacyItem;
import app.ui.binding3.EvdaVanItemBinding;
import app.client.main.user.profile.viewholder.UserHeaderViewHolder;
import app.user.profile.feed.UserHeaderViewModel;

import java.util.List;
import java.util.Objects;
import com.application.zomato.R;

public class UserHeaderFeedAdapter extends FeedRecyclerAdapter {

    public UserHeaderFeedAdapter(LegacyItem listener, int itemViewType) {
        super(listener, itemViewType);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 100: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_profile_header, parent, false);
                EvdaVanItemBinding binding = DataBindingUtil.bind(view, null);
                UserHeaderViewModel viewModel;
                // As in the parent, the model gets the listener only if it implements
                // UserProfileListener, and null otherwise.
                if (listener instanceof UserHeaderViewModel.UserProfileListener) {
                    viewModel = new UserHeaderViewModel((UserHeaderViewModel.UserProfileListener) listener);
                } else {
                    viewModel = new UserHeaderViewModel(null);
                }
                binding.setViewModel(viewModel);
                return new UserHeaderViewHolder(binding, viewModel);
            }
            default: return super.createItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is inspected, and a header holder whose first payload is neither
        // type falls through to the normal path below.
        if (holder instanceof UserHeaderViewHolder && !CollectionUtils.isNullOrEmpty(payloads)) {
            if (payloads.get(0) instanceof UnfollowEvent) {
                UserHeaderViewModel viewModel = ((UserHeaderViewHolder) holder).viewModel;
                // The browser-follow flag is cleared only if it was set, so property 228 is
                // notified only when the value actually changes.
                if (viewModel.followedByBrowser) {
                    viewModel.followedByBrowser = false;
                    viewModel.notifyPropertyChanged(228);
                }
                // Follow status is always reset to 0 and property 227 notified, and then the
                // method returns without binding the item.
                viewModel.followStatus = 0;
                viewModel.notifyPropertyChanged(227);
                return;
            } else if (payloads.get(0) instanceof UserHeaderViewModel.JourneyTypeHolder) {
                UserHeaderViewModel viewModel = ((UserHeaderViewHolder) holder).viewModel;
                UserJourneyRepository.JourneyType journeyType = ((UserHeaderViewModel.JourneyTypeHolder) payloads.get(0)).journeyType;
                // Throws NullPointerException if the holder has no view model, before the journey
                // type is checked.
                Objects.requireNonNull(viewModel);
                if (journeyType != null) {
                    // Ordinals 0 to 3 each notify property 327; a null type or any other ordinal
                    // notifies nothing, and the method still returns without a rebind.
                    switch (journeyType.ordinal()) {
                        case 0:
                            ResourceHelper.getString(R.string.all_posts);
                            viewModel.notifyPropertyChanged(327);
                            break;
                        case 1:
                            ResourceHelper.getString(R.string.Reviews);
                            viewModel.notifyPropertyChanged(327);
                            break;
                        case 2:
                            ResourceHelper.getString(R.string.Photos);
                            viewModel.notifyPropertyChanged(327);
                            break;
                        case 3:
                            ResourceHelper.getString(R.string.blogs);
                            viewModel.notifyPropertyChanged(327);
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }

        // When there are no payloads, bind is called with the item first. bindWithPayloads below
        // then also runs with the empty list, so such holders get both calls.
        if (CollectionUtils.isNullOrEmpty(payloads)) {
            holder.bind(items.get(position));
        }

        holder.bindWithPayloads(items.get(position), payloads);
    }
}
