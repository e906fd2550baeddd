/*
 * Backs the notification screen's RecyclerView. items holds the page header, then notification
 * rows, and ends with an overlay item while a page loads or an error shows. notifications holds
 * the same row objects starting at index 0, so row i sits at items index headerCount + i. The
 * constructor seeds the header and an overlay; NotificationsResultHandler swaps the trailing
 * overlay for each fetched page, and showErrorState swaps it for an error or empty overlay. Each
 * bound row gets fresh click and toggle listeners that reach the activity through casts to
 * AdapterCallbackImpl and AdapterListenerImpl.
 */
package app.notification.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.notifications.NotificationCellViewData;
import com.zomato.library.payments.wallets.model.PageHeaderData;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.utils.ViewUtilsKt;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;

import app.caption.header.HeaderViewHolder;
import app.overlay2.OverlayViewHolder;
import app.payments.methods.viewholder.PageHeaderBinder;
import app.snippet.style.SnippetStyle;
import app.ui.EmptyStateIcons;
import app.ui.listener.ClickListener;
import app.utils.ResourceHelper;
import com.application.zomato.R;

public class NotificationsAdapter extends SexyAdapter {
    /**
     * NotificationItemClickListener, ToggleClickListener and PreferenceViewHolder cast this to
     * AdapterListenerImpl to reach the activity, so any other implementation fails those casts.
     */
    public final ItemActionListener listener;
    /**
     * Row data in display order, with no header or overlay. It stays null until
     * NotificationsResultHandler first fills it, so updateFollowState and clearHighlight need a
     * page loaded first.
     */
    public ArrayList<NotificationCellViewData> notifications;
    /**
     * Created in the constructor as an AdapterCallbackImpl around this adapter, and handed to
     * every row and preference holder.
     */
    public ActionListener adapterListener;
    public int headerCount;

    /**
     * Starts with two items: a page header of type 2 titled from the notifications string, then an
     * overlay created with 5 and overlay type 2. The overlay stays last so the first
     * populateAdapter call can remove it.
     */
    public NotificationsAdapter(ItemActionListener listener) {
        this.listener = listener;
        ArrayList<CustomRecyclerViewData> initialItems = new ArrayList<>();
        this.adapterListener = new AdapterCallbackImpl(this);
        PageHeaderData pageHeaderData = new PageHeaderData(ResourceHelper.getString(R.string.notifications_header), "");
        pageHeaderData.setType(2);
        initialItems.add(pageHeaderData);
        // headerCount is read before the overlay is added, so it counts only the header, giving 1.
        headerCount = initialItems.size();
        NitroOverlayData nitroOverlayData = new NitroOverlayData(5);
        nitroOverlayData.setOverlayType(2);
        initialItems.add(nitroOverlayData);
        setItems(initialItems);
    }

    /**
     * Maps view types to holders: 1 is the preference button, 2 the page header, 3 a notification
     * row, 4 a section header with left side padding, and 5 and 6 an overlay. Any other type
     * returns null.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case 1:
                vh = new PreferenceViewHolder(inflateView(R.layout.item_notification_prefs_button, parent), adapterListener);
                break;
            case 2:
                View headerView = inflateView(R.layout.page_header_layout, parent);
                vh = new PageHeaderBinder(headerView);
                break;
            case 3:
                vh = new NotificationViewHolder(inflateView(R.layout.item_notification, parent), adapterListener);
                break;
            case 4:
                View view = inflateView(R.layout.item_header_layout, parent);
                view.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), 0, 0, 0);
                vh = new HeaderViewHolder(view);
                break;
            case 5:
            case 6:
                vh = new OverlayViewHolder(parent.getContext());
                break;
        }
        return vh;
    }

    /**
     * Replaces the last item with an overlay created with 6. Callers pass 1 or 0 after a failed
     * request (network up or down), or 2 or 0 once the end is reached. Types 0 and 1 give an
     * overlay carrying that type and the refresh listener; any other value shows the
     * no-notifications empty state and ignores the listener. For example, an empty final page with
     * the network up passes 2 and shows the empty state.
     */
    public void showErrorState(int networkErrorType, final ClickListener listener) {
        // Removes whatever item is last, expected to be the overlay added by the constructor, by
        // populateAdapter or by an earlier call.
        removeItem(items.size() - 1);
        if (networkErrorType == 0 || networkErrorType == 1) {
            NitroOverlayData nitroOverlayData = new NitroOverlayData(6);
            nitroOverlayData.setOverlayType(1);
            nitroOverlayData.setNcvType(networkErrorType);
            nitroOverlayData.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white));
            nitroOverlayData.setNcvRefreshClickListener(listener);
            this.addItem(nitroOverlayData);
        } else {
            SnippetStyle noNotificationStyle = new SnippetStyle();
            noNotificationStyle.setTitleRes(EmptyStateIcons.noNotificationIcon);
            noNotificationStyle.setTitle(ResourceHelper.getString(R.string.app_no_notification));
            NitroOverlayData nitroOverlayData = new NitroOverlayData(6);
            nitroOverlayData.setOverlayType(1);
            nitroOverlayData.setNcvType(networkErrorType);
            nitroOverlayData.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white));
            nitroOverlayData.setNoContentViewData(noNotificationStyle);
            this.addItem(nitroOverlayData);
        }
    }

    /**
     * Writes the follow flag to row adapterPosition in both lists and, when forceNotify is set,
     * rebinds items index adapterPosition + headerCount. For example, row 2 with headerCount 1
     * refreshes item 3. adapterPosition is a row index, not a RecyclerView position.
     */
    public void updateFollowState(int adapterPosition, boolean isFollowing, boolean forceNotify) {
        notifications.get(adapterPosition).browserFollowing = isFollowing;
        ((NotificationCellViewData)items.get(headerCount + adapterPosition)).browserFollowing = isFollowing;
        if (forceNotify) {
            notifyItemChanged(adapterPosition + headerCount);
        }
    }

    /**
     * Uses the same indexing as updateFollowState but clears unread, so the rebind drops the
     * tinted background.
     */
    public void clearHighlight(int adapterPosition, boolean forceNotify) {
        notifications.get(adapterPosition).unread = false;
        ((NotificationCellViewData)items.get(headerCount + adapterPosition)).unread = false;
        if (forceNotify) {
            notifyItemChanged(adapterPosition + headerCount);
        }
    }

    /**
     * Dispatches on the item's own type, so the holder that createItemViewHolder made for that
     * type must match the cast used here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomRecyclerViewData data = items.get(position);
        switch (data.getType()) {
            case 3:
                NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;
                NotificationCellViewData notificationCellData = (NotificationCellViewData) data;
                // Row index for the listeners and the separator check: for example, position 1
                // with headerCount 1 is row 0.
                int itemPosition = position - headerCount;
                // Resets the touch area to 0 and disables the toggle first, so a recycled holder
                // keeps neither value from a follow row bound earlier.
                ViewUtils.expandTouchArea(notificationHolder.followToggle, notificationHolder.itemView, 0);
                notificationHolder.followToggle.setEnabled(false);
                // Admin notifications and rows without a thumbnail URL show the launcher icon;
                // other rows load thumbUrl into the avatar.
                if (!notificationCellData.notification.isAdminNotification()) {
                    if (!TextUtils.isEmpty(notificationCellData.thumbUrl)) {
                        ZImageLoader.loadImageSimple(notificationHolder.avatarImage, notificationCellData.thumbUrl);
                    } else {
                        notificationHolder.avatarImage.setImageResource(R.mipmap.ic_launcher);
                    }
                } else {
                    notificationHolder.avatarImage.setImageResource(R.mipmap.ic_launcher);
                }
                notificationHolder.unreadIcon.setVisibility(notificationCellData.expanded ? View.VISIBLE : View.GONE);
                // Alpha starts at 0 on every bind, so the fade-in below begins from invisible.
                notificationHolder.unreadIcon.setAlpha(0.0F);
                // Fade the unread marker in once, then out again
                if (notificationCellData.expanded && !notificationCellData.highlighted) {
                    notificationHolder.unreadIcon.setVisibility(View.VISIBLE);
                    // alphaBy(1) takes the dot from 0 to 1 over 1000 ms. FadeOutAnimatorListener
                    // then fades it out and sets highlighted, so a later bind of the same cell
                    // takes the else branch and hides the dot.
                    notificationHolder.unreadIcon.animate().alphaBy(1.0F).setDuration(1000L)
                            .setInterpolator(new DecelerateInterpolator())
                            .setListener(new FadeOutAnimatorListener(notificationHolder, notificationCellData)).start();
                } else {
                    notificationHolder.unreadIcon.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(notificationCellData.summaryText)) {
                    notificationHolder.titleText.setText(notificationCellData.summaryText);
                    notificationHolder.titleText.setVisibility(View.VISIBLE);
                } else {
                    notificationHolder.titleText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(notificationCellData.time)) {
                    notificationHolder.subtitleText.setVisibility(View.VISIBLE);
                    notificationHolder.subtitleText.setText(notificationCellData.time);
                } else {
                    notificationHolder.subtitleText.setVisibility(View.GONE);
                }
                // Only the first row shows the top separator.
                if (itemPosition == 0) {
                    notificationHolder.separator.setVisibility(View.VISIBLE);
                } else {
                    notificationHolder.separator.setVisibility(View.GONE);
                }
                if (notificationCellData.isFollowAction) {
                    notificationHolder.followToggle.setVisibility(View.VISIBLE);
                    notificationHolder.followToggle.setEnabled(true);
                    // Follow rows re-enable the toggle with 100 as the touch-area value and show
                    // browserFollowing as its selected state.
                    ViewUtils.expandTouchArea(notificationHolder.followToggle, notificationHolder.itemView, 100);
                    notificationHolder.followToggle.setSelectedState(notificationCellData.browserFollowing);
                } else {
                    notificationHolder.followToggle.setVisibility(View.GONE);
                    notificationHolder.followToggle.setEnabled(false);
                }
                // Unread rows get a yellow tint at half alpha; other rows use the window
                // background.
                if (notificationCellData.unread) {
                    notificationHolder.itemView.setBackgroundColor(ResourceHelper.getColorWithAlpha(R.color.sushi_yellow_200, 0.5F));
                } else {
                    View itemView = notificationHolder.itemView;
                    itemView.setBackgroundColor(ViewUtilsKt.getColorFromAttr(itemView.getContext(), android.R.attr.windowBackground));
                }
                // Listeners are rebuilt on each bind, so they capture this cell and the current
                // row index.
                notificationHolder.itemView.setOnClickListener(
                        new NotificationItemClickListener(notificationHolder, notificationCellData, itemPosition));
                notificationHolder.followToggle.setToggleButtonClickListener(
                        new ToggleClickListener(notificationHolder, itemPosition));
                break;
            case 4:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.bind((HeaderRvData) data);
                break;
            case 5:
            case 6:
                OverlayViewHolder overlayHolder = (OverlayViewHolder) holder;
                NitroOverlayData overlayData = (NitroOverlayData) data;
                if (overlayHolder.overlay != null) {
                    overlayHolder.overlay.setItem(overlayData);
                }
                break;
            case 2:
                PageHeaderBinder pageHeaderBinder = (PageHeaderBinder) holder;
                pageHeaderBinder.bindPageHeaderData((PageHeaderData) data);
                break;
        }
    }

    /**
     * Both interfaces have no methods. Code reaches the adapter and activity by casting to
     * AdapterCallbackImpl and AdapterListenerImpl.
     */
    public interface ActionListener {
    }

    public interface ItemActionListener {
    }
}
