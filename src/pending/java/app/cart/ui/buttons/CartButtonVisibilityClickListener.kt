package app.cart.ui.buttons

import android.view.View
import com.library.tonguestun.faworderingsdk.cart.ui.NewCartButton

class CartButtonVisibilityClickListener(
    val button: NewCartButton,
    val listener: NewCartButton.CartButtonListener
) : View.OnClickListener {
    /**
     * While the subtitle is visible, clicks are swallowed and no next action is sent.
     */
    override fun onClick(view: View?) {
        // The next action only fires while the subtitle is not shown
        if (button.views.showSubtitle.visibility != View.VISIBLE) {
            listener.onNextActionClicked(button.nextActionType, button.cartButtonData)
        }
    }

}
