/*
 * Shows a list of users plus an optional trailing loading row, and passes follow toggles and row
 * taps to a UserListListener by user id. Each user-row holder gets an anonymous
 * UserListHolderListener that turns the adapter position into a UserListRecyclerViewData.
 * onBindViewHolder fills the holder's UserSnippetViewModel and installs FollowToggleListener and
 * FollowClickListener, which call back into that listener. Items at user-row positions must be
 * UserListRecyclerViewData, since they are cast unchecked.
 */
package app.feed.post;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cache2.AppPreferences;
import app.order.summary.holder.EmptyViewHolder;
import app.ui.snippets.user.binding.UserSnippetViewModel;
import app.utils.ResourceHelper;

import com.application.zomato.R;
import com.application.zomato.user.UserListRecyclerViewData;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;

public class UserListAdapter extends SexyAdapter {
    public UserListListener listener;
    /**
     * Read once when the adapter is created and applied to the top and bottom of every loading
     * row.
     */
    public final int verticalPadding = ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_extra_extra_loose);


    public UserListAdapter(UserListListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // view type 2 is the loading row
        if (viewType == 2) {
            View v = layoutInflater.inflate(R.layout.sushi_loading_view, parent, false);
            v.setPadding(0, verticalPadding, 0, verticalPadding);
            return new EmptyViewHolder(v);
        } else {
            View v = layoutInflater.inflate(R.layout.item_user_list_layout, parent, false);
            // Each user-row holder gets its own listener instance that reads the adapter's current
            // items on every callback.
            return new UserListViewHolder(v, new UserListViewHolder.UserListHolderListener() {
                @Override
                public void onFollowChange(boolean isSelected, int position) {
                    // NO_POSITION means the row is no longer, or not yet, bound to an item, so the
                    // event is dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        // The listener receives the value before the flip, and the flag is then
                        // toggled locally without a rebind. For example, false is reported and the
                        // field becomes true, so the next toggle reports true.
                        boolean isPrivate = ((UserListRecyclerViewData) getItems().get(position)).isPrivate;
                        listener.onFollowClicked(((UserListRecyclerViewData) getItems().get(position)).userId, isPrivate);
                        ((UserListRecyclerViewData) getItems().get(position)).isPrivate = !isPrivate;
                    }
                }

                @Override
                public void onItemClicked(int position) {
                    if (position != RecyclerView.NO_POSITION) {
                        // Only the user id is passed on.
                        listener.onUserClicked(((UserListRecyclerViewData) getItems().get(position)).userId);
                    }
                }
            });
        }
    }

    /**
     * Every call with true appends another type-2 row, and every call with false removes at most
     * one, and only when it is the last item. So true, true, false leaves one loading row.
     */
    public void setLoadingItem(boolean show) {
        if (show) {
            CustomRecyclerViewData data = new CustomRecyclerViewData();
            data.setType(2);
            addItem(data);
        } else {
            // The size check keeps an empty list from indexing -1.
            if (getItems().size() > 0 && ((CustomRecyclerViewData) getItems().get(getItemCount() - 1)).getType() == 2) {
                removeItem(getItemCount() - 1);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows use EmptyViewHolder and get no binding.
        if (holder instanceof UserListViewHolder) {
            // Snippet fields are set from the row data as named here: isPrivate goes to
            // userFollowingBack, isFollowed to verified and isPending to celebrity. Only position
            // 0 shows a top separator, and the follow button is hidden on the signed-in user's own
            // row. Both click listeners are recreated on every bind.
            UserListRecyclerViewData data = (UserListRecyclerViewData) getItems().get(position);
            ((UserListViewHolder) holder).snippetData.userName = data.displayName;
            ResourceHelper.getString2(R.string.dropdown_follow);
            ((UserListViewHolder) holder).snippetData.showTopSeparator = holder.getAdapterPosition() == 0;
            ((UserListViewHolder) holder).snippetData.setShowBottomSeparator(true);
            ((UserListViewHolder) holder).snippetData.setTopSeparatorType(0);
            ((UserListViewHolder) holder).snippetData.setBottomSeparatorType(0);
            ((UserListViewHolder) holder).snippetData.imageUrl = data.profileImage.getThumbUrl();
            ((UserListViewHolder) holder).snippetData.userFollowingBack = data.isPrivate;
            ((UserListViewHolder) holder).snippetData.updateFollowersText(data.followersCount, data.followStatus, 0);
            ((UserListViewHolder) holder).snippetData.showFollowButton = AppPreferences.getUid2() != data.userId;
            ((UserListViewHolder) holder).snippetData.verified = data.isFollowed;
            ((UserListViewHolder) holder).snippetData.celebrity = data.isPending;
            ((UserListViewHolder) holder).snippet.setCompleteSnippetData(((UserListViewHolder) holder).snippetData);
            ((UserListViewHolder) holder).snippet.setFollowButtonClickInterface(new FollowToggleListener((UserListViewHolder) holder));
            ((UserListViewHolder) holder).snippet.setSnippetClickListener(new FollowClickListener((UserListViewHolder) holder));

        }
    }


    /**
     * The holder owns the snippet view and one UserSnippetViewModel that is overwritten on each
     * bind.
     */
    public static class UserListViewHolder extends RecyclerView.ViewHolder {
        public NitroUserSnippet snippet;

        public UserSnippetViewModel snippetData;
        public UserListHolderListener listener;

        public UserListViewHolder(View itemView, UserListHolderListener listener) {
            super(itemView);
            snippet = itemView.findViewById(R.id.snippet);
            snippetData = new UserSnippetViewModel();
            this.listener = listener;
        }

        public interface UserListHolderListener {
            void onFollowChange(boolean isSelected, int position);

            void onItemClicked(int position);
        }

    }

    /**
     * onFollowClicked receives the row's isPrivate value as read before the adapter flips it.
     */
    public interface UserListListener {
        void onFollowClicked(int userId, boolean isFollowing);

        void onUserClicked(int userId);
    }
}
