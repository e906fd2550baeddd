/*
 * Bridges feed-view callbacks to a social action service and to screens opened from a held
 * activity. Like and follow clicks are wrapped as suspend lambdas and queued on a channel that one
 * coroutine drains in order, so the service calls run one at a time off the caller's thread.
 * Navigation callbacks go through withActivity, which runs them only while the activity is still
 * reachable and neither finishing nor destroyed.
 */
package com.library.zomato.ordering.review

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.feed.ui.activity.FeedPeopleActivity
import com.library.zomato.ordering.feed.ui.fragment.FeedPeopleFragment
import com.library.zomato.ordering.views.ActionsBottomSheet
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import navigation.photos.ServiceHolder
import app.social.action.SocialActionService
import feed.view.api.FeedViewContract
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class ReviewListingCommunicator(
    activity: FragmentActivity,
    private val actionManager: SocialActionService,
    private val scope: CoroutineScope? = null
) : FeedViewContract {
    /**
     * Weak so this object does not keep a closed activity alive; get() may return null once it is
     * collected.
     */
    private val activityRef = WeakReference(activity)

    // Unlimited channel: queued actions are run one after another on the scope
    private val taskChannel : Channel<suspend () -> Unit> = Channel(Channel.UNLIMITED)

    init {
        // With a null scope nothing consumes the channel, so offered actions are never run.
        scope?.launch(Dispatchers.Default) {
            taskChannel.consumeEach {
                (it)()
            }
        }
    }
    fun withActivity(block: (FragmentActivity) -> Unit) {
        // A null, finishing or destroyed activity yields null here, so the block is skipped
        // without any error.
        val activity = activityRef.get().takeIf { it != null && (!it.isFinishing and !it.isDestroyed) }
        if (activity != null) block(activity)
    }

    override fun handleLikeDislikeClick(postId: String, isSelected: Boolean?) {
        // offer() never suspends; on this unlimited channel the task is buffered until the
        // consumer takes it.
        taskChannel.offer {
            // A null selection still queues a task, but that task does nothing.
            if (isSelected != null) {
                actionManager.likePost(postId, isSelected)
            }}
    }

    override fun handleFollowUnfollowClick(userId: String, isSelected: Boolean?) {
        taskChannel.offer{
            // Blank or empty user ids are dropped inside the task, after it has already been
            // queued.
            if (!userId.isNullOrBlank() && isSelected != null) {
                actionManager.followUser(userId, isSelected)
            }}
    }

    override fun onReviewSubmitted(comment: String, postId: String, commentId: String) {
    }

    override fun handleCommentUpdated(text: String, commentId: String, reviewId: String) {
    }

    override fun hideLoader() {
    }

    override fun sendTrackingEvents(postId: String, trackingData: List<TrackingData>?) {
        val args = FeedPeopleFragment.TypeData(3, postId)
        withActivity {
            it.startActivity(FeedPeopleActivity.createIntent(it, args))
        }
    }

    override fun showPhotos(list: List<ZPhotoDetails>, position: Int) {
        withActivity {
            // With no ServiceHolder instance, or a null intent, nothing is started.
            val intent = ServiceHolder.instance?.getPhotoGalleryIntent(it, list, position, true, false)

            if (intent != null) {
                it.startActivity(intent)
            }
        }
    }

    override fun showNextPageSheet(data: NextPageActionSheetData) {
        // The sheet is shown through the activity's fragment manager, so it is skipped whenever
        // withActivity rejects the activity.
        withActivity { ActionsBottomSheet.newInstance(it.supportFragmentManager, data) }
    }
}
