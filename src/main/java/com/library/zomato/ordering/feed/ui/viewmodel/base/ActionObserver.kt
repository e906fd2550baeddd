/*
 * LiveData observer that forwards feed events to the matching live data of its owner, which must
 * be a BaseFeedViewModel. The kind chosen at construction decides which payload class is accepted.
 * Payloads of any other class are dropped, and a value that is not an Event fails the cast.
 */
package com.library.zomato.ordering.feed.ui.viewmodel.base

import androidx.lifecycle.Observer
import app.events.Event
import app.social.action.payload.FollowPersonPayload
import app.social.action.payload.LikePostPayload
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.model.action.payload.DeleteCommentPayload
import com.library.zomato.ordering.feed.model.action.payload.PostCommentPayload

class ActionObserver<T>(val kind: Int, val owner: Any) : Observer<T> {

    override fun onChanged(event: T?) {
        // Any kind other than 0 to 3 throws NullPointerException on the first event it receives.
        when(kind) {
            // Delete results are split by status: only the exact string success reaches
            // commentActionLiveData, and any other status posts the generic error text.
            0 -> {
                (event as Event).data.let {
                    if (it is DeleteCommentPayload) {
                        if (it.status == "success") {
                            (owner as BaseFeedViewModel).commentActionLiveData.postValue(it)
                        } else {
                            (owner as BaseFeedViewModel).errorMessageLiveData.postValue(ResourceHelper.getString(R.string.something_went_wrong_generic))
                        }
                    }
                }
            }
            // Kinds 1 to 3 pass follow, like and post-comment payloads unchanged to
            // userActionLiveData.
            1 -> {
                (event as Event).data.let {
                    if (it is FollowPersonPayload) {
                        (owner as BaseFeedViewModel).userActionLiveData.postValue(it)
                    }
                }
            }
            2 -> {
                (event as Event).data.let {
                    if (it is LikePostPayload) {
                        (owner as BaseFeedViewModel).userActionLiveData.postValue(it)
                    }
                }
            }
            3 -> {
                (event as Event).data.let {
                    if (it is PostCommentPayload) {
                        (owner as BaseFeedViewModel).userActionLiveData.postValue(it)
                    }
                }
            }
            else -> throw NullPointerException()
        }

    }
}
