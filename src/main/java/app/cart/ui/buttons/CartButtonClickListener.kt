/*
 * Click handler that reports every click, whatever the view, as a close click.
 */
package app.cart.ui.buttons

import android.view.View
import com.library.tonguestun.faworderingsdk.cart.ui.NewCartButton

class CartButtonClickListener(val listener: NewCartButton.CartButtonListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener.onCloseClicked()
    }

}
