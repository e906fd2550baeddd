/*
 * Carries a screen action kind, optional data such as the clicked option, and an optional message;
 * the two-argument constructor leaves the message null.
 */
package x9.a.h.paymentoptions.action

import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions

class PaymentOptionAction {
    val actions: Actions
    val data: Any?
    val message: String?

    constructor(actions: Actions, data: Any?) {
        this.actions = actions
        this.data = data
        this.message = null
    }

    constructor(actions: Actions, data: Any?, message: String?) {
        this.actions = actions
        this.data = data
        this.message = message
    }
}
