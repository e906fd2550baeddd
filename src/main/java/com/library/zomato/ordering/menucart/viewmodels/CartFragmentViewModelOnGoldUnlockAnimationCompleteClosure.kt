/*
 * When invoked, sets the shared cart model's gold state to 2, passing along the source captured at
 * construction.
 */
package com.library.zomato.ordering.menucart.viewmodels

class CartFragmentViewModelOnGoldUnlockAnimationCompleteClosure(val model: CartFragmentViewModel,
                                  val source: Int) : () -> Unit {
    override fun invoke() {
        model.cartRepo.sharedCartModel.updateGoldState(2, source)
    }
}
