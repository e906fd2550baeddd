package app.payments.saved.callbacks

import app.cards.view.Validator
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity

/**
 * Hands the payment methods screen to the add-card analytics observer, which reads the screen's
 * source from this activity.
 */
class SelectAllPaymentHostHolder(@JvmField val activity: SelectAllPaymentActivity) : Validator
