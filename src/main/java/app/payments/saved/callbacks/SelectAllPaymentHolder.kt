package app.payments.saved.callbacks

import app.cards.view.Tracker
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity

/**
 * Hands the payment methods screen to the add-card result observer, which opens the card's
 * verification and shows its messages from this activity.
 */
class SelectAllPaymentHolder(@JvmField val activity: SelectAllPaymentActivity) : Tracker
