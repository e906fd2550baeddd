package app.cart.ui.buttons

import android.view.View
import com.library.tonguestun.faworderingsdk.cart.ui.NewCartButton

class CartButtonVisibilityClickListener(
    val button: NewCartButton,
    val listener: NewCartButton.CartButtonListener
) : View.OnClickListener {
    /**
     * While the button shows its loader, clicks are swallowed and no next action is sent; so are
     * clicks before any data was bound.
     */
    override fun onClick(view: View?) {
        val nextActionType = button.nextActionType ?: return
        val cartButtonData = button.cartButtonData ?: return
        if (button.views.progressBar.visibility != View.VISIBLE) {
            listener.onNextActionClicked(nextActionType, cartButtonData)
        }
    }

}
