package com.zomato.library.edition.redeem

import edition.redeem.observers.RedeemViewModel2

/**
 * Wraps fetchRewards as a no-argument function so the overlay can reload the page on retry.
 */
class EditionRedeemViewModelRedeemOverlayClosure1x1(private val receiver: RedeemViewModel2) : () -> Unit {
    override fun invoke() {
        receiver.fetchRewards()
    }

}
