/*
 * Applies each emitted checkout button state to the menu fragment's button: count, prices, taxes,
 * offer snackbar, mov text, top message, TalkBack text and enabled state. A null or hidden state
 * only hides the button. Whether the offer snackbar shows decides if the mov text and top message
 * get content. A visible snackbar, or a true mov result, hides the fragment's own snackbar
 * container.
 */
package app.menucart.listeners

import android.text.TextUtils
import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.views.MenuFragment
import app.ui.lib.utils.CoroutineUtils as AccessibilityUtils
import app.location.PopupManager
import app.utils.ResourceHelper
import f.j.b.f.h.a.um
import androidx.lifecycle.Observer

class MenuCheckoutObserver<T>(val menuFragment: MenuFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Any other emitted type throws ClassCastException here.
        val buttonData = t as MenuCheckoutButtonData?
        val button = menuFragment.menuButton
        if (buttonData != null && buttonData.show) {
            if (buttonData.snackBarData != null)
                // Hidden as soon as snackbar data exists, even if its title later proves blank.
                menuFragment.snackbarContainer.visibility = View.GONE

            button.updateCountText(buttonData.count, buttonData.extraText, buttonData.includeDot)

            // Only a zero count hides the count container.
            if (buttonData.count == 0) button.viewHolder.containerData.visibility = View.GONE else button.viewHolder.containerData.visibility = View.VISIBLE

            button.price = buttonData.discountPrice

            val offerSnackBarCallbacks = menuFragment.menuViewModel as? OfferSnackBarCallbacks
            // True whenever the title is non-blank, even if the button has no context and the
            // frame is left untouched.
            val isSnackBarVisible: Boolean = if (buttonData.snackBarData != null) {
                val title = buttonData.snackBarData?.snackbarSnippetData?.titleData?.text
                if (title.isNullOrBlank()) {
                    button.viewHolder.snackbarFrame.visibility = View.GONE
                    false
                } else {
                    button.context?.let {
                        button.viewHolder.snackbarFrame.visibility = View.VISIBLE
                        PopupManager.attachOfferSnackbar(it, button.viewHolder.snackbarFrame, buttonData.snackBarData!!, offerSnackBarCallbacks)
                        // A requested update restarts the shine from reset; otherwise a running
                        // shine is reset.
                        if (buttonData.showSnackbarUpdateAnimation) {
                            button.shineAnimation.reset()
                            button.shineAnimation.startAnimation(button.viewHolder.snackbarFrame)
                            button.shineAnimation.play()
                        } else if (button.shineAnimation.isRunning()) {
                            button.shineAnimation.reset()
                        }
                    }
                    true
                }
            } else {
                button.viewHolder.snackbarFrame.visibility = View.GONE
                false
            }
            button.oldItemPrice = buttonData.unitPrice
            button.setTax(um.I2(buttonData.taxes))
            button.setNextPriceFooter(buttonData.taxDisplayableText)

            // With a mov message this is showMovText's result; otherwise, after the mov text is
            // cleared, it is showTopMessage's result. A visible offer snackbar passes null mov
            // text or an empty top message.
            val isMovTextVisible = buttonData.movSnackBarMessage?.let {
                button.showTopMessage("", buttonData.positiveMessage)
                button.showMovText(if (isSnackBarVisible) null else buttonData.movSnackBarMessage?.textData, buttonData.movSnackBarMessage?.color)
            } ?: run {
                button.showMovText(null, null)
                button.showTopMessage(if (isSnackBarVisible) "" else um.I2(buttonData.message), buttonData.positiveMessage)
            }

            button.setSnackBarMovIconImageView(buttonData.movSnackBarMessage?.img)

            // TextUtils.isEmpty covers null, so a null or empty price falls back to oldItemPrice.
            val price = if (TextUtils.isEmpty(button.price)) button.oldItemPrice else button.price
            AccessibilityUtils.setTalkBackText(button.viewHolder.checkoutButtonBg, ResourceHelper.getStringWithArgs(R.string.accessibility_menu_button_action, price, um.J2(button.viewHolder.totalPriceFooter.text.toString())))

            button.setCheckoutEnabled(buttonData.enabled)

            menuFragment.setMenuButtonVisibility(buttonData.show, buttonData.shouldAnimate)

            buttonData.rightCenterText?.let { button.setRightCenterText(it) }

            if (isSnackBarVisible || isMovTextVisible)
                menuFragment.snackbarContainer.visibility = View.GONE

        } else {
            // shouldAnimate defaults to true when nothing was emitted.
            menuFragment.setMenuButtonVisibility(false, buttonData?.shouldAnimate ?: true)
        }
    }

}
