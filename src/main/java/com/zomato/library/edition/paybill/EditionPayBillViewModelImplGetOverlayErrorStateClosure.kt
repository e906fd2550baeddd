package com.zomato.library.edition.paybill

import app.edition.paybill.ui.EditionPayBillViewModelImpl as PayBillViewModel2

/**
 * Invokes loadPayBill on the given view model, so the error overlay retries by reloading the
 * cart.
 */
class EditionPayBillViewModelImplGetOverlayErrorStateClosure(
    receiver: PayBillViewModel2
) : Function0<Unit> by (receiver::loadPayBill)
