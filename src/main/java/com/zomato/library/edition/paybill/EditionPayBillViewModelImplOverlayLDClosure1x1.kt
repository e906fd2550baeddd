package com.zomato.library.edition.paybill

import app.edition.paybill.ui.EditionPayBillViewModelImpl as PayBillViewModel2

/**
 * Invokes loadPayBill on the given view model each time the overlay action runs.
 */
class EditionPayBillViewModelImplOverlayLDClosure1x1(
    receiver: PayBillViewModel2
) : Function0<Unit> by (receiver::loadPayBill)
