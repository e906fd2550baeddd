package app.cyratix.redirect

import android.content.Context
import app.plan.activation.model.ActivationRequest
import com.application.zomato.gold.newgold.cart.views.CyraTixActivity

/**
 * Takes a chosen gold plan to its cart once the user is logged in: the cart opens with the plan's
 * id and amount, marked as code-activated when the request carries an activation code.
 */
class CartRedirectPresenter(context: Context, request: ActivationRequest) {

    /** A screen that the plan purchase reports to: an error title, or a tap on the membership showcase. */
    interface CartView {
        fun showError(title: String)

        fun showcaseClicked()
    }

    init {
        CyraTixActivity.startCart(context, request.planId, request.amount, if (request.activationCode.isEmpty()) 0 else 1)
    }
}
