/*
 * Turns app-wide follow, like and comment events into in-place updates of feed list items. On
 * construction the view model registers three ReviewEventObserver instances with the event bus and
 * one Observer with the ReviewNotifier. Each of these posts the incoming payload, or one built
 * from notifier data, to updateItemLiveData, which is exposed as updateItemEvent. shouldUpdateItem
 * takes a list item and such a payload, mutates the item when it matches and reports whether it
 * did. onCleared removes every registration made in init.
 */
package feed.review.update

import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import app.events.Event
import app.events.EventBus
import app.events.EventBusImpl
import app.observable.params.ObservableCountParams
import app.review.observable.ReviewNotifier
import app.social.action.LikePostKey
import app.social.action.ReviewKey
import app.social.action.ShareKey
import app.social.action.payload.FollowPersonPayload
import app.social.action.payload.LikePostPayload
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.model.action.payload.PostCommentPayload
import com.library.zomato.ordering.feed.snippet.model.FeedPersonSnippetData
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Observer as u
import java.util.Observable
import java.util.Observer

class ReviewUpdateViewModel(private val userActionObservable: ReviewNotifier) : ViewModel(),
    UpdatableItemHandler {
    /**
     * Single sink for the payloads of all four observers, exposed read-only through
     * updateItemEvent.
     */
    private val updateItemLiveData = SingleLiveEvent<Any>()
    /**
     * These observers are created before the init block runs, so init never subscribes an
     * uninitialized observer; the number passed first is the kind checked in onChanged.
     */
    private val followObserver: u<Event> =
        ReviewEventObserver(
            0,
            this
        )
    private val likeObserver: u<Event> =
        ReviewEventObserver(
            1,
            this
        )
    private val postCommentObserver: u<Event> =
        ReviewEventObserver(
            2,
            this
        )
    /**
     * Assigned in init and read again in onCleared, so unsubscribing goes through the same bus
     * reference that init subscribed through.
     */
    private val eventBus: EventBus

    // kind selects the payload that is forwarded: 0 follow, 1 like, 2 posted comment
    private class ReviewEventObserver(
        private val kind: Int,
        private val owner: ReviewUpdateViewModel,
    ) : u<Event> {

        /**
         * Uses as? casts, so an event whose data is not the payload type for this kind, or a kind
         * other than 0, 1 or 2, is dropped without posting anything.
         */
        override fun onChanged(event: Event) {
            val payload = event.data
            when (kind) {
                0 -> (payload as? FollowPersonPayload)?.run {
                    owner.updateItemLiveData.postValue(this)
                }

                1 -> (payload as? LikePostPayload)?.run {
                    owner.updateItemLiveData.postValue(this)
                }

                2 -> (payload as? PostCommentPayload)?.run {
                    owner.updateItemLiveData.postValue(this)
                }
            }
        }
    }


    /**
     * Undoes each registration from init, pairing every key with the same observer it was
     * subscribed with, so none of these callbacks stays registered once the view model is cleared.
     */
    public override fun onCleared() {
        eventBus.unsubscribe(ShareKey, followObserver)
        eventBus.unsubscribe(ReviewKey, likeObserver)
        eventBus.unsubscribe(LikePostKey, postCommentObserver)
        userActionObservable.deleteObserver(userActionObserver)
    }

    /**
     * Declared above the init block, so it is already initialized when init passes it to
     * addObserver.
     */
    private val userActionObserver: Observer = object : Observer {
        override fun update(
            o: Observable,
            arg: Any?
        ) {
            // Only ObservableCountParams is handled. Its page becomes the first argument as a
            // string, and the increment is 1 when isRefresh is true and -1 otherwise. For example,
            // page 42 with isRefresh false posts "42" with increment -1.
            if (arg is ObservableCountParams) {
                FollowPersonPayload(
                    arg.page.toString(),
                    arg.isRefresh,
                    if (arg.isRefresh) 1 else -1
                ).apply {
                    updateItemLiveData.postValue(this)
                }
            }
        }
    }

    init {
        eventBus = EventBusImpl
        EventBusImpl.subscribe(ShareKey, followObserver)
        EventBusImpl.subscribe(ReviewKey, likeObserver)
        EventBusImpl.subscribe(LikePostKey, postCommentObserver)
        userActionObservable.addObserver(userActionObserver)
    }

    override val updateItemEvent: LiveData<Any>
        get() = updateItemLiveData

    /**
     * Mutates data in place and returns true when it matches the payload. It returns false,
     * leaving data untouched, for an unknown payload type or a non-matching item type or id. True
     * means the item matched, even if no subtitle or button of the wanted type was found.
     */
    override fun shouldUpdateItem(
        data: UniversalRvData,
        payload: Any
    ): Boolean {
        when (payload) {
            is FollowPersonPayload -> {
                // Matches the person by id against userId. On a match, the toggle takes
                // isFollowing and each "follow" subtitle gets incrementValue, for example -1 from
                // a notifier event with isRefresh false.
                if (data is FeedPersonSnippetData && data.getId() == payload.userId) {
                    data.rightToggleButton?.let {
                        it.isSelected = payload.isFollowing
                    }
                    data.horizontalSubtitles?.forEach {
                        if (it.type == "follow") {
                            it.addValue(payload.incrementValue)
                        }
                    }
                } else {
                    return false
                }
                return true
            }

            is LikePostPayload -> {
                // Only two item types take likes. Type 9 adjusts its "like" subtitles by
                // incrementValue. The horizontal buttons item sets only the first "like" toggle's
                // selection to isLiked and leaves counts unchanged.
                when (data) {
                    is FeedSnippetType9Data -> {
                        if (data.arePostsSame(payload.postId)) {
                            data.horizontalSubtitles?.forEach {
                                if (it.type == "like")
                                    it.addValue(payload.incrementValue)
                            }
                        } else {
                            return false
                        }
                    }

                    is HorizontalButtonsSnippetData -> {
                        if (data.arePostsSame(payload.postId)) {
                            data.horizontalButtons?.find {
                                it.toggleType == "like"
                            }?.run {
                                isSelected = payload.isLiked
                            }
                        } else {
                            return false
                        }
                    }

                    else -> {
                        return false
                    }
                }
                return true
            }

            is PostCommentPayload -> {
                when (data) {
                    is FeedSnippetType9Data -> {
                        // A comment is counted only when its status is 0, and the count always
                        // grows by exactly 1 whatever the payload carries.
                        if (payload.status == 0 && data.arePostsSame(payload.reviewId)) {
                            data.horizontalSubtitles?.forEach {
                                if (it.type == "comment") {
                                    it.addValue(1)
                                }
                            }
                        } else {
                            return false
                        }
                    }

                    is FeedSnippetType11Data -> {
                        // The placeholder comment is matched by dummyId before the assignment
                        // below replaces commentId, so this check has to stay ahead of it. After
                        // that, the item holds the payload's commentId.
                        if (data.commentId == payload.dummyId) {
                            data.currentStatus = payload.status
                            data.commentId = payload.commentId
                            // Status 0 shows the just-now text and status 1 the posting text. Any
                            // other status, such as 2, keeps the current subtitle.
                            val updatedTextData = when (payload.status) {
                                0 -> {
                                    TextData(ResourceHelper.getString(R.string.just_now_text))
                                }
                                1 -> {
                                    TextData(ResourceHelper.getString(R.string.posting_text))
                                }
                                else -> {
                                    data.subtitle2Data
                                }
                            }
                            data.subtitle2Data = updatedTextData
                            // Status 2 gets a try-again button whose click action is "retry";
                            // every other status sets the button to null.
                            val updatedButtonData = if (payload.status == 2) {
                                ButtonData().apply {
                                    text = ResourceHelper.getString(R.string.try_again_text)
                                    clickAction = ActionItemData("retry")
                                }
                            } else {
                                null
                            }
                            data.buttonData = updatedButtonData
                        } else {
                            return false
                        }
                    }

                    else -> {
                        return false
                    }
                }

                return true
            }
            else -> return false
        }
    }
}
