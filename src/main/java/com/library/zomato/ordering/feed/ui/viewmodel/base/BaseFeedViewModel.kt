/*
 * Keeps a feed view model in step with social actions and bookmark changes. Click handlers queue
 * like, follow and comment calls into an unlimited channel. A single coroutine, started in init,
 * drains that channel in order on the network dispatcher. Listeners registered in init turn
 * outside changes into payloads posted on single-shot events, and onCleared removes those same
 * registrations. shouldUpdateItem then applies one payload to one list row, changing matching rows
 * in place, and returns true only when the row matches.
 */
package com.library.zomato.ordering.feed.ui.viewmodel.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.cache.OrderRequestHub
import app.social.action.FollowUserKey
import app.social.action.LikePostKey
import app.social.action.ReviewKey
import app.social.action.ShareKey
import app.social.action.SocialActionService
import app.social.action.payload.FollowPersonPayload
import app.social.action.payload.LikePostPayload
import feed.view.api.CommentActionListener
import app.home.observers.BookmarkStateListener
import app.home.observers.WeakBookmarkListener
import app.events.Event
import app.events.EventBus
import app.analytics5.SingleLiveEvent
import app.utils.ResourceHelper
import app.ui.snippet.data.ToastPayload
import app.ui.snippet.toggle.TogglePayload
import app.rescard.data.HasRightToggleButton
import app.observable.params.ObservableCountParams
import app.review.observable.ReviewNotifier as ReviewUserActionObservable
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.model.action.payload.DeleteCommentPayload
import com.library.zomato.ordering.feed.model.action.payload.EditCommentPayload
import com.library.zomato.ordering.feed.model.action.payload.PostCommentPayload
import com.library.zomato.ordering.feed.snippet.model.FeedPersonSnippetData
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.zomato.ui.lib.data.ToastType2ActionData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.Observable
import java.util.Observer

/**
 * An open base for feed view models. The curator and the dispatcher go to BaseApiViewModel, while
 * the event bus, the action service and the review notifier are kept for subscriptions and queued
 * calls.
 */
open class BaseFeedViewModel(
    feedDataCurator: FeedDataCurator,
    val eventManager: EventBus,
    val feedActionManager: SocialActionService,
    val reviewUserActionObservable: ReviewUserActionObservable,
    networkCoroutineContext: CoroutineDispatcher
) : BaseApiViewModel(feedDataCurator, networkCoroutineContext), BookmarkStateListener,
    CommentActionListener {

  /**
   * Added to OrderRequestHub in init and removed in onCleared. This view model is wrapped in
   * WeakBookmarkListener rather than added directly.
   */
  private val bookmarkListener = WeakBookmarkListener(this)

  /**
   * Each mutable event stays protected so only this class and its subclasses post to it; outside
   * code sees the LiveData side.
   */
  protected val payloadEvent = SingleLiveEvent<Any?>()
  val payloadData: LiveData<Any?> = payloadEvent

  protected val objectEvent: SingleLiveEvent<Any> = SingleLiveEvent()
  protected val objectData: LiveData<Any> = objectEvent

  protected val rvDataEvent = SingleLiveEvent<UniversalRvData>()
  val rvDataLiveData: LiveData<UniversalRvData> = rvDataEvent

  protected val stringEvent = SingleLiveEvent<String>()
  val stringLiveData: LiveData<String> = stringEvent

  // The names the observers, the post page and the fragments use for the events above: comment
  // actions are payloads, user actions objects, a posted comment's row the rv data, and error
  // and info messages the strings.
  val commentActionLiveData: SingleLiveEvent<Any?> get() = payloadEvent
  val userActionLiveData: SingleLiveEvent<Any> get() = objectEvent
  val activityResultLiveData: SingleLiveEvent<UniversalRvData> get() = rvDataEvent
  val processingTextLiveData: LiveData<UniversalRvData> get() = rvDataLiveData
  val errorMessageLiveData: SingleLiveEvent<String> get() = stringEvent
  val paymentMessageLiveData: LiveData<String> get() = stringLiveData

  /**
   * Each observer gets its own int and this view model. They are subscribed to the four bus keys
   * in init and unsubscribed with the same keys in onCleared, so each key must stay paired with
   * the same observer.
   */
  private val shareObserver = ActionObserver<Event>(1, this)
  private val reviewObserver = ActionObserver<Event>(2, this)
  private val followUserObserver = ActionObserver<Event>(0, this)
  private val likePostObserver = ActionObserver<Event>(3, this)

  /**
   * Turns review-notifier updates that carry ObservableCountParams into a follow payload: page
   * becomes the user id and isRefresh becomes the follow state. So isRefresh true gives +1 and
   * false gives -1 on the follow counts. Other argument types are ignored.
   */
  private val userActionObserver: Observer = object : Observer {
    override fun update(o: Observable?, arg: Any?) {
      if (arg is ObservableCountParams) {
        with(arg) {
          // postValue is used because the notifier may call update off the main thread.
          payloadEvent.postValue(
              FollowPersonPayload(
                  userId = this.page.toString(),
                  isFollowing = this@with.isRefresh,
                  incrementValue = if (this@with.isRefresh) 1 else -1
              )
          )
        }
      }
    }

  }

  // Click actions are run one after another on the network dispatcher
  private val clickActions = Channel<suspend () -> Unit>(Channel.UNLIMITED)

  /** The queue of social actions, run one at a time; the post page offers its deletes here. */
  val actionChannel: Channel<suspend () -> Unit> get() = clickActions

  init {
    OrderRequestHub.addListener(bookmarkListener)
    eventManager.subscribe(ShareKey, shareObserver)
    eventManager.subscribe(ReviewKey, reviewObserver)
    eventManager.subscribe(FollowUserKey, followUserObserver)
    eventManager.subscribe(LikePostKey, likePostObserver)
    reviewUserActionObservable.addObserver(userActionObserver)

    // The only consumer of the channel. The for loop suspends until the next action arrives and
    // ends when the channel closes or the scope is cancelled, so actions never overlap and run in
    // the order they were offered.
    viewModelScope.launch(networkCoroutineContext) {
      for (action in clickActions) action.invoke()
    }
  }


  override fun handleLikeDislikeClick(
      postId: String,
      isSelected: Boolean?
  ) {
    // offer on an unlimited channel does not suspend, so the click returns at once. A null
    // isSelected still queues an action, but that action does nothing.
    clickActions.offer {
      isSelected?.let {
        feedActionManager.likePost(
            postId,
            it
        )
      }
    }
  }

  /**
   * Open so subclasses can extend it. The text, the post id and commentId go to addComment
   * unchanged, in queue order behind earlier clicks.
   */
  open fun postComment(
      comment: String,
      postId: String,
      commentId: String
  ) {
    clickActions.offer {
      feedActionManager.addComment(comment, postId, commentId)
    }
  }

  override fun handleFollowUnfollowClick(
      userId: String,
      isSelected: Boolean?
  ) {
    clickActions.offer {
      isSelected?.let {
        feedActionManager.followUser(
            userId,
            it
        )
      }
    }
  }

  /**
   * Queued like the other actions, so an edit runs only after any earlier like, follow or comment
   * call has finished.
   */
  override fun handleCommentUpdated(
      text: String,
      commentId: String,
      reviewId: String
  ) {
    clickActions.offer {
      feedActionManager.updateComment(text, commentId, reviewId)
    }
  }

  /**
   * Undoes each registration made in init, so none of them outlives the view model.
   */
  override fun onCleared() {
    eventManager.unsubscribe(ShareKey, shareObserver)
    eventManager.unsubscribe(ReviewKey, reviewObserver)
    eventManager.unsubscribe(FollowUserKey, followUserObserver)
    eventManager.unsubscribe(LikePostKey, likePostObserver)
    reviewUserActionObservable.deleteObserver(userActionObserver)
    OrderRequestHub.listeners.remove(bookmarkListener)
  }

  /**
   * Applies one payload to one row and reports whether that row was affected. Rows of the wrong
   * type or with another id return false and are left untouched.
   */
  fun shouldUpdateItem(
      data: UniversalRvData,
      payload: Any
  ): Boolean {
    when (payload) {
      is FollowPersonPayload -> {
        // For example, a payload for user "42" with isFollowing true selects that person row's
        // toggle and raises each of its "follow" subtitles by 1.
        if (data !is FeedPersonSnippetData || data.getId() != payload.userId) return false
        data.rightToggleButton?.isSelected = payload.isFollowing
        data.horizontalSubtitles?.forEach { if (it.type == "follow") it.addValue(payload.incrementValue) }
      }
      is LikePostPayload -> {
        when (data) {
          is FeedSnippetType9Data -> {
            // Type 9 rows take the count change on their "like" subtitles, while button rows below
            // take the new selected state instead.
            if (data.arePostsSame(payload.postId)) {
              data.horizontalSubtitles?.forEach { if (it.type == "like") it.addValue(payload.incrementValue) }
            } else {
              return false
            }
          }
          is HorizontalButtonsSnippetData -> {
            if (!data.arePostsSame(payload.postId)) {
              return false
            }
            // Each button is cast to ToggleButtonData while searching for the first one of type
            // "like". Only that button's selection changes.
            data.horizontalButtons?.firstOrNull { (it as ToggleButtonData).toggleType == "like" }
                ?.let {
                  (it as ToggleButtonData).isSelected = payload.isLiked
                }
          }
          else -> return false
        }
      }
      is EditCommentPayload -> {
        // Only the comment row whose id matches enters edit mode.
        if (data !is FeedSnippetType11Data || data.commentId != payload.id) return false
        data.isEditing = true
      }

      is PostCommentPayload -> {
        // Status 0 on the matching type 9 post adds one to its "comment" counts and returns at
        // once. The comment row is matched only when this method is called with that row.
        if (payload.status == 0 && data is FeedSnippetType9Data && data.arePostsSame(payload.reviewId)) {
          data.horizontalSubtitles?.forEach {
            if (it.type == "comment")
              it.addValue(1)
          }
          return true
        }
        // The pending comment row is found by dummyId and then takes the real commentId, so later
        // payloads must match it by the new id.
        if (data !is FeedSnippetType11Data || data.commentId != payload.dummyId) {
          return false
        }
        data.currentStatus = payload.status
        data.commentId = payload.commentId
        // Status 1 shows the posting text, status 0 shows the just-now text, and any other status
        // keeps the old subtitle. Only status 2 adds a retry button; every other status clears it.
        data.subtitle2Data = when (payload.status) {
          1 -> TextData(ResourceHelper.getString(R.string.posting_text))
          0 -> TextData(ResourceHelper.getString(R.string.just_now_text))
          else -> data.subtitle2Data
        }
        data.buttonData = if (payload.status == 2) {
          ButtonData().also {
            it.text = ResourceHelper.getString(R.string.try_again_text)
            it.clickAction = ActionItemData("retry")
          }
        } else null

      }

      is TogglePayload -> {
        // The match is on the toggle's id, which updateRestaurantBookmarkState sets to the
        // restaurant id as a string.
        if (data !is HasRightToggleButton || data.rightToggleButton?.id != payload.id) return false
        (data as? HasRightToggleButton)?.rightToggleButton?.isSelected = payload.state
      }

      is ToastPayload -> {
        // A toast payload changes nothing in the row. It returns true only when both the source id
        // and the button id match the row's toggle.
        if ((data as? HasRightToggleButton)?.rightToggleButton?.uniqueId != payload.sourceId) return false
        if ((data as HasRightToggleButton).rightToggleButton?.id != payload.id) return false
      }

      is DeleteCommentPayload -> {
        // A delete lowers the "comment" counts of the matching type 9 post by one.
        if (data !is FeedSnippetType9Data) return false
        if (data.arePostsSame(payload.reviewId)) {
          data.horizontalSubtitles?.forEach {
            if (it.type == "comment")
              it.addValue(-1)
          }
        } else {
          return false
        }
      }

      else -> return false
    }

    return true
  }

  /**
   * Sets value directly, which LiveData allows only on the main thread. A toast payload is sent
   * only when bookmarkData is a ToastType2ActionData, and it goes before the toggle. For example,
   * restaurant 17 with inActive true ends with TogglePayload(true, "17").
   */
  override fun updateRestaurantBookmarkState(
      inActive: Boolean,
      restaurantId: Int,
      bookmarkData: Any?,
      sourceId: String
  ) {
    with(bookmarkData) {
      if (this is ToastType2ActionData) payloadEvent.value = ToastPayload(
          this,
          restaurantId.toString(),
          sourceId
      )
    }

    payloadEvent.value = TogglePayload(inActive, restaurantId.toString())
  }
}
