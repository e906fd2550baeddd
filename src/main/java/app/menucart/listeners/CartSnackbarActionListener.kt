/*
 * Routes taps on the cart's type-2 snackbar snippet to the cart view model. A tap is logged as a
 * "tap" event through TrackingDispatcher, and the button's click action goes to handleActionItem.
 * Container clicks are ignored.
 */
package app.menucart.listeners

import app.location.TrackingDispatcher
import app.snippet.snackbar.type2.view.SnackbarSnippetType2View
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2

class CartSnackbarActionListener(private val fragment: CartFragment) : SnackbarSnippetType2View.Interaction {

    override fun onContainerClicked(snackbarSnippetDataType2: SnackbarSnippetDataType2?) {
    }

    override fun onBottomButtonClicked(snackbarSnippetDataType2: SnackbarSnippetDataType2?) {
        // Tracking fires only when the bottom button has a click action, so a button without one
        // is neither tracked nor handled.
        snackbarSnippetDataType2?.let { item ->
            item.button?.let {
                it.clickAction?.let { clickAction ->
                    TrackingDispatcher.trackEvents(it, "tap")
                    fragment.cartViewModel?.handleActionItem(clickAction)
                }
            }
        }
    }

    override fun onStepperChanged(snackbarSnippetDataType1: SnackbarSnippetDataType2?) {
        snackbarSnippetDataType1?.let { item ->
            item.rightButtonData?.let {
                // Unlike the bottom button, the right button is tracked before its click action is
                // checked, so a tap is logged even when there is nothing to handle.
                TrackingDispatcher.trackEvents(it, "tap")
                it.clickAction?.let { clickAction ->
                    fragment.cartViewModel?.handleActionItem(clickAction)
                }
            }
        }
    }

}
