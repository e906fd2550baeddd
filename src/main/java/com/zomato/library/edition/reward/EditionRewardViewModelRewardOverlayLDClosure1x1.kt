/*
 * Wraps EditionRewardViewModel.fetchRewards as a no-argument function, so invoking it starts
 * another reward fetch.
 */
package com.zomato.library.edition.reward

import edition.reward.EditionRewardViewModel

class EditionRewardViewModelRewardOverlayLDClosure1x1(
    private val viewModel: EditionRewardViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.fetchRewards()
    }
}
