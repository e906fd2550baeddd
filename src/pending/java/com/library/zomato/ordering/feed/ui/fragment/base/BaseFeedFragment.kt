package com.library.zomato.ordering.feed.ui.fragment.base

import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseFeedViewModel

abstract class BaseFeedFragment<FeedVM : BaseFeedViewModel> : BaseApiFragment<FeedVM>() {
    override fun addObservers(){
        viewModel.resultLiveData.observe(viewLifecycleOwner, ResourceObserver(this))
        // Index 0 routes unavailable-item updates through the adapter diff path; index 1 removes a
        // single row.
        viewModel.unavailableItemsLiveData.observe(viewLifecycleOwner, FeedObserver(0, this))
        viewModel.specialInstructionsBundle.observe(viewLifecycleOwner, FeedObserver(1, this))
    }

}
