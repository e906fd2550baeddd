package com.library.zomato.ordering.feed.ui.fragment.base

import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseFeedViewModel

abstract class BaseFeedFragment<FeedVM : BaseFeedViewModel> : BaseApiFragment<FeedVM>() {
    override fun observeFeedResource() {
        viewModel.resultLiveData.observe(viewLifecycleOwner, ResourceObserver<FeedVM>(this))
        // Index 0 routes follow, like and comment payloads through the adapter diff path; index 1
        // removes a single row for comment actions.
        viewModel.userActionLiveData.observe(viewLifecycleOwner, FeedObserver(0, this))
        viewModel.commentActionLiveData.observe(viewLifecycleOwner, FeedObserver(1, this))
    }

}
