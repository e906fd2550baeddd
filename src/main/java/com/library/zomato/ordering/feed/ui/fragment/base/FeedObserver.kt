/*
 * Dispatches LiveData values to a feed fragment's adapter, using a mode fixed at construction.
 * Mode 0 passes each value to um.e4, and mode 1 removes one row.
 */
package com.library.zomato.ordering.feed.ui.fragment.base

import androidx.lifecycle.Observer
import com.library.zomato.ordering.feed.model.action.payload.DeleteCommentPayload
import app.social.action.payload.SocialPayload
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import f.j.b.f.h.a.um

class FeedObserver<T>(
    private val index: Int,
    private val fragment: BaseFeedFragment<*>
) : Observer<T> {
    override fun onChanged(it: T) {
        when (index) {
            0 -> {
                // Passes the adapter, the value and the view model's shouldUpdateItem reference.
                um.e4(fragment.adapter, it, fragment.viewModel::shouldUpdateItem)
            }
            1 -> {
                // A SocialPayload removes the last row; otherwise the first comment snippet whose
                // commentId matches is removed, e.g. comment 42 at position 3.
                val index = if (it is SocialPayload) {
                    fragment.adapter.itemCount - 1
                } else {
                    fragment.adapter.items.indexOfFirst { data ->
                        it is DeleteCommentPayload && data is FeedSnippetType11Data && data.commentId == it.commentId
                    }
                }
                fragment.adapter.removeItemAt(index)
            }
        }
    }
}
