package app.payments.saved.callbacks

import app.cards.view.Provider

/**
 * The card details requests of the saved payment screens.
 */
interface PaymentDetailsCallbacks {
    /**
     * A screen that receives card details results (request codes 100 and 200).
     */
    interface Holder : Provider
}
