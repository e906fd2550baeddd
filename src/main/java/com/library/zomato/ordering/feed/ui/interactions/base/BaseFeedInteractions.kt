package com.library.zomato.ordering.feed.ui.interactions.base

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.bridge.ReviewRouter
import app.di.ProviderRegistry
import app.ui.callbacks.ToggleListener
import app.core.state.AppBridgeHolder
import app.snippet.review.ReviewTranslationCallback
import app.ui.SpanTextUtils
import app.cache.OrderRequestHub
import app.social.snippet.PostIdentifiable
import feed.snippet.truncatedtext.FeedSnippetType12ViewHolder
import feed.snippet.truncatedtext.FeedSnippetType3ViewHolder
import feed.snippet.truncatedtext.HorizontalTagsViewHolder
import feed.snippet.truncatedtext.TruncatedTextSnippetViewHolder
import app.feed.tracking.sendTracking
import feed.view.api.FeedViewContract
import f.j.b.f.h.a.um
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.feed.snippet.model.SingleTagSnippetDataContainer
import com.library.zomato.ordering.feed.ui.fragment.FeedPostFragment
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.zdatakit.restaurantModals.ReviewTag
import java.lang.ref.WeakReference
import review.actions.ReviewTagBinder

/**
 * BaseFeedInteractions handles interactions with feed snippets such as likes, follows,
 * comments, tag clicks, review translation and opening post details.
 *
 * @param activity The FragmentActivity used for navigation and other actions.
 */
open class BaseFeedInteractions(
    activity: FragmentActivity,
    private val communicator: FeedViewContract
) : SnippetInteractionProvider(activity, "key_interaction_source_feed"),
    FeedSnippetType3ViewHolder.FeedSnippetType3Listener,
    TruncatedTextSnippetViewHolder.Listener,
    ToggleListener,
    FeedSnippetType12ViewHolder.FeedSnippetType12Listener,
    HorizontalTagsViewHolder.HorizontalTagsListener {

    // Property to get the current activity from the provider's weak reference to it.
    val currentActivity: FragmentActivity?
        get() = activityWeakReference?.get()

    /**
     * Handles the action related to feed items based on the provided action data.
     *
     * @param id The ID of the item the action applies to.
     * @param buttonData The button data associated with the action, including the click action type and tracking data.
     */
    fun handleAction(id: String, buttonData: ToggleButtonData?) {
        // Each branch below returns early, so toggle actions for comments, likes and follows never
        // reach the generic action handling and tracking at the end of this method.
        when (buttonData?.clickAction?.actionType) {
            "post_comment" -> {
                (currentActivity as? FeedPostFragment.FeedPostCallbacks)?.onEmptyState()
                return
            }

            "unlike", "like" -> {
                // The selected state is passed before any toggling, so it reflects the state at
                // click time, not the state after the click.
                communicator.onCommentPosted(id, buttonData!!.isSelected)
                // A null selection counts as not liked, so the tracked value becomes "like".
                val isLiked = buttonData.isSelected == true
                // Tracking reports the action being taken: a button that is already selected sends
                // "unlike".
                sendTracking(
                    buttonData.trackingDataList,
                    hashMapOf("var1" to if (isLiked) "unlike" else "like")
                )
                return
            }

            "unfollow_user", "follow_user" -> {
                // The non-null assertion holds because reaching this branch requires a non-null
                // action type, and that requires non-null button data.
                communicator.onCommentDeleted(id, buttonData!!.isSelected)
                sendTracking(
                    buttonData.trackingDataList,
                    hashMapOf("var1" to if (buttonData.isSelected == true) "unfollow" else "follow")
                )
                return
            }
        }
        // Reached for any other action type, including a null button or click action; the null is
        // passed on unchanged.
        resolveActionItem(buttonData?.clickAction)
        val trackingDataList = buttonData?.trackingDataList

        // Send tracking information if available
        AppBridgeHolder.bridge?.trackingHandler?.let {
            um.X3(
                it,
                BaseTrackingData.getBaseTrackingDataObject(trackingDataList),
                null
            )
        }
    }

    /**
     * Handles a follow button click for a given ID and button data.
     *
     * @param orderId The ID the follow action applies to; blank IDs are ignored.
     * @param buttonData The button data associated with the follow action.
     */
    fun handleFollowClick(orderId: String?, buttonData: ToggleButtonData) {
        // Null, empty and whitespace-only IDs are dropped, so no action or tracking happens for
        // them.
        if (!orderId.isNullOrBlank()) {
            handleAction(orderId, buttonData)
        }
    }

    /**
     * Handles a like button click for a given post ID and button data.
     *
     * @param postId The ID of the post related to the like action.
     * @param buttonData The button data associated with the like action.
     */
    fun handleLikeClick(postId: String, buttonData: ToggleButtonData?) {
        handleAction(postId, buttonData)
    }

    /**
     * Handles the click event for the layout of a FeedSnippetType12.
     *
     * @param postItem The post that was clicked.
     * @param trackingData The tracking data associated with the click event.
     */
    override fun onFeedSnippetType12LayoutClicked(
        postItem: PostIdentifiable,
        trackingData: List<TrackingData>?
    ) {
        openPostDetails(postItem, trackingData)
    }

    /**
     * Handles the click event for the "Follow" button in a FeedSnippetType3 layout.
     *
     * @param id The ID of the element that was clicked.
     * @param buttonData The data associated with the button click.
     */
    override fun onFeedSnippetType3FollowClicked(id: String?, buttonData: ToggleButtonData) {
        handleFollowClick(id, buttonData)
    }

    /**
     * Handles the click event for the person details in a FeedSnippetType3 layout.
     *
     * @param actionItem The action item data associated with the person details click event.
     * @param source Extra data attached to the next page sheet.
     */
    override fun onFeedSnippetType3PersonDetailsClicked(
        actionItem: ActionItemData,
        source: Any?
    ) {
        // When the action data is a next-page sheet, it is shown through the communicator and the
        // generic action item handling is skipped.
        var sheetData = actionItem?.actionData
        if (sheetData is NextPageActionSheetData) {
            // This overwrites any extraData already set on the shared sheet object.
            sheetData.extraData = source
            communicator.showNextPageSheet(sheetData)
            return
        }
        resolveActionItem(actionItem)
    }

    /**
     * Handles the click event for a tag item in a horizontal tags snippet.
     *
     * Opens the review tag search for "review_tag_search" actions and the post details
     * for "open_post_detail" actions.
     *
     * @param postItem The post the tag belongs to.
     * @param actionItem The action item of the clicked tag.
     * @param trackingData The tracking data associated with the click event.
     */
    override fun onHorizontalTagItemClicked(
        postIdentifiable: PostIdentifiable?,
        actionItem: ActionItemData,
        trackingData: List<TrackingData>?
    ) {
        val postItem = postIdentifiable ?: return
        // Nothing happens once the activity has been released from the weak reference.
        val activity: Activity = currentActivity ?: return

        when (actionItem.actionType) {
            "review_tag_search" -> {
                // When the action data is not of the expected type, nothing is opened and no
                // fallback runs.
                val data = actionItem.actionData as? SingleTagSnippetDataContainer.Data

                if (data != null) {
                    val tag = ReviewTag()
                    tag.tagId = data.id
                    tag.text = data.text
                    tag.postKey = data.postKey

                    // The cast fails with an exception if the registered review router is a
                    // different implementation.
                    val intent = (ProviderRegistry.provider as ReviewRouter).createReviewIntent(
                        activity,
                        postItem.resId?.toIntOrNull() ?: -1,
                        source,
                        tag
                    )

                    activity.startActivity(intent)
                }
            }

            "open_post_detail" -> openPostDetails(postItem, trackingData)
        }
    }

    /**
     * Handles the click event for the layout of a horizontal tags snippet.
     *
     * @param postItem The post that was clicked.
     * @param trackingData The tracking data associated with the click event.
     */
    override fun onHorizontalTagsSnippetLayoutClicked(
        postItem: PostIdentifiable?,
        trackingData: List<TrackingData>?
    ) {
        openPostDetails(postItem ?: return, trackingData)
    }

    /**
     * Opens the details of a given post.
     *
     * @param postItem The post to be opened.
     * @param trackingData The tracking data associated with the post.
     */
    open fun openPostDetails(postItem: PostIdentifiable, trackingData: List<TrackingData>?) {
        // Does nothing by default
    }

    /**
     * Shows the specified message in a Toast.
     *
     * @param messageRes The resource ID of the message to be shown.
     */
    override fun showMessage(messageRes: Int) {
        // The Toast is skipped when the activity is no longer available.
        currentActivity?.let {
            Toast.makeText(it, messageRes, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles the click event for an item of a FeedSnippetType3. Does nothing by default.
     *
     * @param postId The ID of the post that was selected.
     * @param trackingData The tracking data associated with the click event.
     */
    override fun onFeedSnippetType3ItemClicked(
        postId: String,
        trackingData: List<TrackingData>?
    ) {
    }

    /**
     * Handles the click event for the "View More" button in a truncated text snippet. Does nothing by default.
     *
     * @param postItem The post whose "View More" button was clicked.
     * @param trackingData The tracking data associated with the click event.
     */
    override fun onTruncatedTextSnippetViewMoreClicked(
        postItem: PostIdentifiable,
        trackingData: List<TrackingData>?
    ) {
    }

    /**
     * Handles toggle button interactions in the feed.
     *
     * If the user is logged in, the toggle state of the button is sent along with its ID and source.
     * If the user is not logged in, the login flow is started.
     *
     * @param buttonData The data associated with the toggle button interaction.
     * @param sourceId The identifier of the source where the interaction occurred.
     */
    override fun onToggleInteracted(buttonData: ToggleButtonData?, sourceId: String) {
        // Check if the user is logged in
        if (SpanTextUtils.hasOldAccessToken()) {
            if (buttonData != null) {
                // A missing or non-numeric ID falls back to 0.
                val orderId = buttonData.id ?: "0"
                // Throws when isSelected is null; the flag is forwarded as the current state at
                // click time.
                val isLiked = buttonData.isSelected!!
                OrderRequestHub.toggleBookmark(
                    isLiked, orderId.toIntOrNull() ?: 0, buttonData.source ?: "", sourceId
                )
            }
        } else {
            // Start the login flow if the user is not logged in
            currentActivity?.let {
                // Nothing happens if there is no live activity or no SDK delegate is set.
                OrderSDK.getInstance().sdkDelegate?.startLogin(
                    it,
                    false, ""
                )
            }
        }
    }

    /**
     * The rating is passed in a different argument position from the one it has in this signature.
     */
    override fun onTranslationFeedbackButtonClick(
        id: String?,
        rating: Int,
        sourceLanguage: String?,
        targetLanguage: String?,
        provider: String?,
        interaction: ReviewTranslationCallback?
    ) {
        ReviewTagBinder.submitTranslationFeedback(
            id ?: return,
            sourceLanguage ?: return,
            targetLanguage ?: return,
            provider ?: return,
            rating,
            interaction ?: return
        )
    }

    override fun translateReview(id: String?, interaction: ReviewTranslationCallback?) {
        ReviewTagBinder.translateReview(id ?: return, interaction ?: return)
    }


    /**
     * Resolves the action item click event and handles the corresponding action.
     *
     * @param actionItem The action item data containing the action type and action data.
     */
    fun resolveActionItem(actionItem: ActionItemData?) {
        // Passes a possibly null activity, which is the case once the weak reference has been
        // cleared.
        um.p3(actionItem, currentActivity)
    }
}
