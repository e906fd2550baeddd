/*
 * Drives the find-friends list by building a view holder for each numeric row type and binding the
 * matching data object to it. Types 0, 1/5, 2 and 3 take their data straight from items, while
 * type 4 user rows read from the separate snippets list at adapter position minus offset.
 * SuggestedUsersCallback fills snippets, changes offset and appends the rows, and
 * updateOverlayType redraws the overlay row in place. Row clicks go through the listener, which
 * must be a FriendsAdapterListener, to the activity and its friendsLoader.
 */
package app.nitro.findfriends;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity;
import com.application.zomato.nitro.findFriends.UserSnippetRvData;
import com.application.zomato.nitro.findFriends.ZListItemRvData;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.zomato.library.payments.wallets.model.PageHeaderData;
import com.zomato.ui.android.nitro.actionviews.ZActionView;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.zdatakit.userModals.UserCompact;

import app.caption.header.HeaderViewHolder;
import app.eventbus.UploadActionHelper;
import app.overlay2.OverlayViewHolder;
import app.ordering.actions.ActionViewHolder;
import app.payments.methods.viewholder.PageHeaderBinder;
import app.ui.selection.SelectionListener;
import app.ui.snippets.user.binding.UserSnippetViewModel;
import app.util2.CommonHelpers;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;

import java.util.ArrayList;
import com.application.zomato.R;

public class FindFriendsAdapter extends SexyAdapter {

    /**
     * Must be assigned and present in items before updateOverlayType runs, since that method
     * dereferences it and looks up its position.
     */
    public NitroOverlayData overlayData;
    /**
     * May be null, and then every row click and follow toggle is ignored.
     */
    public Listener listener;

    /**
     * Subtracted from an adapter position to get an index into snippets; for example, with offset
     * 3, position 5 reads snippets.get(2).
     */
    public int offset = 0;
    /**
     * Holds the same objects that are appended to items as type 4 rows, and is replaced as a whole
     * when a new suggested-users response arrives.
     */
    public ArrayList<UserSnippetRvData> snippets;

    public FindFriendsAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(
            ViewGroup parent,
            int viewtype) {

        // These type codes must match the ones in onBindViewHolder, which casts the holder by the
        // same codes; an unknown type returns null.
        switch (viewtype) {
            case 0: {
                ZActionView actionView = new ZActionView(parent.getContext());
                actionView.setPadding(getSidePadding(), 0, getSidePadding(), 0);
                actionView.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new ActionViewHolder(actionView);
            }
            case 1:
            case 5: {
                View sr = CommonHelpers.inflateView
                        (parent, R.layout.item_header_layout, parent, false);
                // Headers get the side padding on the left only.
                sr.setPadding(getSidePadding(), 0, 0, 0);
                return new HeaderViewHolder(sr);
            }
            case 2: {
                View srhr = CommonHelpers.inflateView(parent, R.layout.page_header_layout, parent, false);
                return new PageHeaderBinder(srhr);
            }
            case 3: {
                Context context = parent.getContext();
                return new OverlayViewHolder(context);

            }

            case 4: {
                final Context context = parent.getContext();
                // An empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract; binding later reads the snippet back from itemView.
                return new RecyclerView.ViewHolder(new NitroUserSnippet(context)) {
                };
            }
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Resolves the shared side padding dimension on each call, for action rows and headers alike.
     */
    public final int getSidePadding() {
        return ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
    }

    /**
     * Always sets the overlay type to 1 and passes the argument on as the ncv type, then redraws
     * the row that items.indexOf finds. Callers pass 0 or 1 from a network check on failure and 2
     * for an empty user list.
     */
    public void updateOverlayType(int type) {
        overlayData.setOverlayType(1);
        overlayData.setNcvType(type);
        notifyItemChanged(items.indexOf(overlayData));
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {

        CustomRecyclerViewData data = items.get(position);

        // Branches on the data's own type, which must equal the view type that built this holder,
        // or the casts below fail.
        switch (data.getType()) {
            case 0: {
                ZListItemData item = ((ZListItemRvData) data).getzListItemData();
                ActionViewHolder action = (ActionViewHolder) holder;
                // A new listener is made on each bind, and it opens the user search screen through
                // the adapter's listener.
                View.OnClickListener clickListener = new OpenSearchUserClickListener(this);
                // With a null list item the row keeps whatever data and listener an earlier bind
                // gave it.
                if (item != null) {
                    action.actionView.setzListItemData(item);
                    action.actionView.setOnClickListener(clickListener);
                }
                break;
            }

            case 1:
            case 5:
                ((HeaderViewHolder) holder).bind((HeaderRvData) data);
                break;
            case 2:
                ((PageHeaderBinder) holder).bindPageHeaderData(
                        (PageHeaderData) data);
                break;
            case 3: {
                OverlayViewHolder overlayViewHolder = (OverlayViewHolder) holder;
                NitroOverlayData nitroOverlayData = (NitroOverlayData) data;

                NitroOverlay overlay = overlayViewHolder.overlay;
                if (overlay != null) {
                    overlay.setItem(nitroOverlayData);
                }
                break;
            }

            case 4: {
                NitroUserSnippet snippet = (NitroUserSnippet) holder.itemView;
                // Let's fetch the data from top level list.
                final UserSnippetRvData sData = snippets.get(position - offset);

                // The last snippet gets showFollowButton set on its data object, and that flag
                // then drives setShowBottomSeparator below; the change stays on the object for
                // later binds.
                if (position - offset == snippets.size() - 1) {
                    // Last item.
                    sData.showFollowButton = true;
                }
                // Opens the tapped user's profile, taking the user from the loader's users list by
                // the same position-minus-offset index. Nothing happens when the loader or list is
                // missing, the index is past the end, or the id is not positive.
                snippet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Listener clickListener = listener;
                        if (clickListener != null) {
                            int userIndex = position - offset;
                            FriendsAdapterListener adapterListener = (FriendsAdapterListener) clickListener;
                            SuggestedUsersFetcher fetcher = adapterListener.activity.friendsLoader;
                            if (fetcher != null && !CollectionUtils.isNullOrEmpty(fetcher.users)
                                    && userIndex < adapterListener.activity.friendsLoader.users.size()) {
                                int id = adapterListener.activity.friendsLoader.users.get(userIndex).getId();
                                if (id > 0) {
                                    Intent intent = new Intent(adapterListener.activity, UserProfileActivity.class);
                                    // Passes the source as "find_friends" and the user id under
                                    // "USERID".
                                    intent.putExtra("source", "find_friends");
                                    intent.putExtra("USERID", id);
                                    adapterListener.activity.startActivity(intent);
                                }
                            }
                        }
                    }
                });

                // Sends a follow action for the row's user, with the action value taken from the
                // user's getFollowedByBrowser flag.
                snippet.setFollowButtonClickInterface(new SelectionListener() {
                    @Override
                    public void onSelectionChanged(boolean newState) {
                        final Listener clickListener = listener;
                        if (clickListener != null) {
                            // Get the real index by subtracting the offset.
                            int userIndex = position - offset;
                            NitroFindFriendsActivity activity = ((FriendsAdapterListener) clickListener).activity;
                            SuggestedUsersFetcher fetcher = activity.friendsLoader;
                            if (fetcher != null && !CollectionUtils.isNullOrEmpty(fetcher.users)
                                    && userIndex < activity.friendsLoader.users.size()) {
                                UserCompact user = activity.friendsLoader.users.get(userIndex);
                                // Users cannot follow themselves.
                                if (user != null && user.getId() != Prefs.getInt("uid", 0)) {
                                    // Either branch sends 1 when the user is not yet followed and
                                    // 0 when already followed.
                                    if (!user.getFollowedByBrowser()) {
                                        UploadActionHelper.followUser(user.getId(), !user.getFollowedByBrowser() ? 1 : 0);
                                    } else {
                                        UploadActionHelper.followUser(user.getId(), !user.getFollowedByBrowser() ? 1 : 0);
                                    }
                                }
                            }
                        }
                    }
                });

                // Copies the display fields from the snippet data, and both separator types are
                // fixed at 0.
                UserSnippetViewModel userSnippetData = new UserSnippetViewModel<>();
                userSnippetData.userName = sData.name;
                userSnippetData.imageUrl = sData.thumbImage;
                userSnippetData.userFollowingBack = sData.followedByBrowser;
                userSnippetData.setFollowersReviewsString(sData.countsText);
                userSnippetData.showTopSeparator = sData.showDivider;
                userSnippetData.setShowBottomSeparator(sData.showFollowButton);
                userSnippetData.setTopSeparatorType(0);
                userSnippetData.setBottomSeparatorType(0);
                userSnippetData.celebrity = sData.celebrity;
                userSnippetData.verified = sData.verifiedUser;
                snippet.setCompleteSnippetData(userSnippetData);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Marker type with no methods; code casts it to FriendsAdapterListener to reach the activity.
     */
    public interface Listener {

    }

}
