package com.library.zomato.ordering.gifting

import app.gifting.ui.GiftingViewModel.PageFetchObserver

class GiftFSEViewModelImplSpecialInlinedApplyLambda1x1(val outer: PageFetchObserver<*>) :
    Function0<Unit> {
    override fun invoke() {
        // Hides the progress indicator through the observer's view model once run.
        outer.viewModel.hideProgress()
    }
}
