/*
 * Routes taps and dismissals from feed list snippets to navigation, list edits and tracking.
 * Handlers that open a post pull out a post id and pass it to openFeedPost, which starts
 * FeedPostActivity and then reports tracking. Likes, follows and generic actions go to the
 * FeedCommunicator or to helpers from BaseFeedInteractions. List edits go through a weakly held
 * fragment communicator, so once it is gone those edits silently do nothing while tracking still
 * fires. Banner dismiss handlers pass a predicate that also records the welcome banner's dismissal
 * in OrderPreferences.
 */
package com.library.zomato.ordering.feed.ui.interactions

import androidx.fragment.app.FragmentActivity
import app.social.snippet.PostIdentifiable as FeedPostItem
import app.order.main.lib.feed.tracking.FeedTracker
import app.order.main.lib.feed.ui.list.communicator.FeedCommunicator
import feed.view.api.FeedItemFilter as FeedFragmentCommunicator
import app.util.OrderPreferences
import app.core.state.AppBridgeHolder
import f.j.b.f.h.a.um
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType1Data
import com.library.zomato.ordering.feed.ui.activity.FeedPostActivity
import com.library.zomato.ordering.feed.ui.interactions.base.BaseFeedInteractions
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type4.ViewPagerSnippetType4Data
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.lang.ref.WeakReference

class FeedListInteractionsImpl(
    activity: FragmentActivity,
    fragmentCommunicator: FeedFragmentCommunicator,
    private val communicator: FeedCommunicator
) : BaseFeedInteractions(activity, communicator), FeedListInteractions {

    /**
     * Held weakly so this handler does not keep the fragment-side communicator alive; the getter
     * below returns null after it is collected, and every caller uses a safe call on it.
     */
    private val fragmentCommunicatorWeakReference = WeakReference(fragmentCommunicator)

    val fragmentCommunicator: FeedFragmentCommunicator?
        get() = fragmentCommunicatorWeakReference.get()

    // Only the welcome banner is removed; its dismissal is remembered.
    private fun shouldRemoveWelcomeBanner(bannerId: String?): Boolean {
        return if (bannerId == "feed_welcome_banner") {
            OrderPreferences.dismissBanner("feed_welcome_banner")
            true
        } else {
            false
        }
    }

    /**
     * A null postId hits the elvis return before any activity starts, so nothing is tracked
     * either; with no current activity the call also does nothing.
     */
    fun openFeedPost(postId: String?, trackingDataList: List<TrackingData>?) {
        val currentActivity = this.currentActivity
        if (currentActivity != null) {
            currentActivity.startActivity(FeedPostActivity.createIntent(currentActivity, postId ?: return))
            // Tracking is skipped quietly when no tracking handler is set up.
            AppBridgeHolder.bridge?.trackingHandler?.let {
                // The list's tracking data is wrapped by BaseTrackingData before being passed on,
                // and this runs only after startActivity has returned.
                um.X3(it, BaseTrackingData.getBaseTrackingDataObject(trackingDataList), null)
            }
        }
    }

    override fun onCollageImageClicked(list: List<ZPhotoDetails?>, position: Int) {
        // Null photos are dropped and position is passed unchanged against the shorter list; for
        // example [null, a, b] with position 1 becomes [a, b] with position 1, which is b.
        communicator.openCollageImages(list.filterNotNull().toMutableList(), position)
    }

    override fun onCollageImageLayoutClicked(postId: String, trackingDataList: List<TrackingData>?) {
        openFeedPost(postId, trackingDataList)
    }

    override fun onFeedSnippetType1CrossClicked(userId: String?, trackingDataList: List<TrackingData>?) {
        // The lambda runs with each FeedSnippetType1Data as its receiver, and items whose getId()
        // equals userId are the ones removed; a null userId matches only items with a null id.
        fragmentCommunicator?.removeItems(FeedSnippetType1Data::class) {
            getId() == userId
        }
        // var1 marks this as a dismiss event, as opposed to the tap event sent by the item-click
        // handler.
        FeedTracker.trackEvent(trackingDataList, mapOf(Pair("var1", "dismiss")))
    }

    override fun onFeedSnippetType1FollowClicked(userId: String?, buttonData: ToggleButtonData) {
        handleFollowClick(userId, buttonData)
    }

    override fun onFeedSnippetType1ItemClicked(data: ActionItemData, trackingDataList: List<TrackingData>?) {
        resolveActionItem(data)
        FeedTracker.trackEvent(trackingDataList, mapOf(Pair("var1", "tap")))
    }

    override fun onFeedSnippetType4ItemClicked(data: ActionItemData, trackingDataList: List<TrackingData>?) {
        resolveActionItem(data)
        // Type 4 taps report through the item-click tracker instead of a var1 event.
        FeedTracker.trackItemClick(trackingDataList)
    }

    /**
     * A missing post or post id is ignored; otherwise the post opens the same way as from the
     * other layout handlers.
     */
    override fun onFeedSnippetType9LayoutClicked(postItem: FeedPostItem?, trackingDataList: List<TrackingData>?) {
        val postId = postItem?.postId
        if (postId != null) {
            openFeedPost(postId, trackingDataList)
        }
    }

    override fun onFeedSnippetType9ViewLikesClicked(postItem: FeedPostItem?, trackingDataList: List<TrackingData>?) {
        val postId = postItem?.postId
        if (postId != null) {
            communicator.openLikesPage(postId, trackingDataList)
        }
    }

    /**
     * position is not used; only the post id and the toggle state reach handleLikeClick.
     */
    override fun onHorizontalButtonClicked(postItem: FeedPostItem?, position: Int, data: ToggleButtonData?) {
        val postId = postItem?.postId
        if (postId != null) {
            handleLikeClick(postId, data)
        }
    }

    override fun onHorizontalButtonLayoutClicked(postItem: FeedPostItem?, trackingDataList: List<TrackingData>?) {
        val postId = postItem?.postId
        if (postId != null) {
            openFeedPost(postId, trackingDataList)
        }
    }

    override fun onTruncatedTextSnippetViewMoreClicked(postItem: FeedPostItem, trackingDataList: List<TrackingData>?) {
        val postId = postItem?.postId
        if (postId != null) {
            openFeedPost(postId, trackingDataList)
        }
    }

    /**
     * The predicate reads bannerId from each ViewPagerSnippetType3Data; the dismiss is tracked
     * even when nothing matched or the communicator is gone.
     */
    override fun onViewPagerSnippetType3BannerDismissClick() {
        fragmentCommunicator?.filterItems(ViewPagerSnippetType3Data::class) {
            shouldRemoveWelcomeBanner(bannerId)
        }
        FeedTracker.trackBannerDismiss()
    }

    /**
     * Same as the type 3 handler, applied to ViewPagerSnippetType4Data items.
     */
    override fun onViewPagerSnippetType4BannerDismissClick() {
        fragmentCommunicator?.filterItems(ViewPagerSnippetType4Data::class) {
            shouldRemoveWelcomeBanner(bannerId)
        }
        FeedTracker.trackBannerDismiss()
    }

    override fun openPostDetails(postItem: FeedPostItem, trackingDataList: List<TrackingData>?) {
        val postId = postItem?.postId
        if (postId != null) {
            openFeedPost(postId, trackingDataList)
        }
    }
}
