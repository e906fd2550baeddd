package com.zomato.library.edition.paybill

import app.edition.paybill.ui.PayBillViewModel2

/**
 * Invokes fetchCartData on the given view model, so the error overlay retries by refetching the
 * cart.
 */
class EditionPayBillViewModelImplGetOverlayErrorStateClosure(
    receiver: PayBillViewModel2
) : Function0<Unit> by (receiver::fetchCartData)
