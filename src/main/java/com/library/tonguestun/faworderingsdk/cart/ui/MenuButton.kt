/*
 * A vertical LinearLayout that inflates the checkout button layout into itself, keeps the child
 * views in a CheckoutViews holder, and offers setters that write the item count, action label,
 * price and footer into them. The enabled flag and the button type are plain stored state read
 * when updateCheckoutButton or setItemCount runs. The init block must inflate before building
 * CheckoutViews, because the holder finds its views by id in the inflated tree.
 */
package com.library.tonguestun.faworderingsdk.cart.ui

import android.animation.LayoutTransition
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.zomato.ui.android.utils.ViewUtils

class MenuButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Set once in init after inflation; every setter reaches its views through this holder.
     */
    var checkoutViews: CheckoutViews
    var buttonEnabled = false
        private set
    /**
     * Only stores the flag; call updateCheckoutButton afterwards to recolour and enable the
     * background view.
     */
    fun setButtonEnabled(buttonEnabled: Boolean) {
        this.buttonEnabled = buttonEnabled
    }

    /**
     * setItemCount uses cart wording when this equals MENU_BUTTON_TYPE_CART and meal wording for
     * any other value; init sets the cart type.
     */
    private var menuButtonType = 0
    fun setMenuButtonType(menuButtonType: Int) {
        this.menuButtonType = menuButtonType
    }

    inner class CheckoutViews(rootView: View) {
        val nextState: TextView
        val totalPrice: TextView
        val itemCount: TextView
        val totalPriceFooter: TextView
        val checkoutButtonBg: View

        init {
            val topMessage: TextView = rootView.findViewById(R.id.tv_top_message)
            nextState = rootView.findViewById(R.id.next_state)
            totalPrice = rootView.findViewById(R.id.total_price)
            itemCount = rootView.findViewById(R.id.item_count)
            totalPriceFooter = rootView.findViewById(R.id.total_price_footer)
            checkoutButtonBg = rootView.findViewById(R.id.checkout_button_bg)
        }
    }

    /**
     * Enabled gives a red, enabled background and disabled a grey one; the ripple is redrawn each
     * time with the sushi corner radius.
     */
    fun updateCheckoutButton() {
        val bgColor = ResourceHelper.getColor3(if (buttonEnabled) R.color.sushi_red_400 else R.color.sushi_grey_200)
        checkoutViews.checkoutButtonBg.setEnabled(buttonEnabled)
        ViewUtils.setRippleBackground(
            checkoutViews.checkoutButtonBg,
            bgColor,
            ResourceHelper.getDimension2(R.dimen.sushi_corner_radius),
            ResourceHelper.getColor3(R.color.photo_feedback_ripple)
        )
    }

    fun setCheckoutClickListener(onClickListener: OnClickListener) {
        checkoutViews.checkoutButtonBg.setOnClickListener(onClickListener)
    }

    /**
     * Singular strings are used only for a count of exactly 1, so 0 and 3 both take plural
     * wording; with the cart type, 3 formats items_in_cart, while any other type formats
     * meals_in_cart.
     */
    fun setItemCount(itemCount: Int) {
        val totalItems: String
        totalItems = if (itemCount == 1) {
            if (menuButtonType == MENU_BUTTON_TYPE_CART) {
                ResourceHelper.getStringWithArg(R.string.item_in_cart, itemCount)
            } else {
                ResourceHelper.getStringWithArg(R.string.meal_in_cart, itemCount)
            }
        } else {
            if (menuButtonType == MENU_BUTTON_TYPE_CART) {
                ResourceHelper.getStringWithArg(R.string.items_in_cart, itemCount)
            } else {
                ResourceHelper.getStringWithArg(R.string.meals_in_cart, itemCount)
            }
        }
        checkoutViews.itemCount.text = totalItems
    }

    /**
     * An empty string falls back to the checkout string resource.
     */
    fun setNextMessage(text: String) {
        checkoutViews.nextState.text = if (TextUtils.isEmpty(text)) ResourceHelper.getString2(R.string.checkout) else text
    }

    /**
     * Null or empty hides the footer with GONE so it takes no space; otherwise it is shown with
     * the text.
     */
    fun setNextPriceFooter(nextPriceFooter: String?) {
        if (nextPriceFooter == null || nextPriceFooter.length == 0) {
            checkoutViews.totalPriceFooter.visibility = View.GONE
        } else {
            checkoutViews.totalPriceFooter.visibility = View.VISIBLE
            checkoutViews.totalPriceFooter.text = nextPriceFooter
        }
    }

    fun setOldItemPrice(oldItemPrice: String) {
        setPrice(oldItemPrice)
    }

    /**
     * An empty cost is ignored, leaving the previous price text in place.
     */
    fun setPrice(cost: String) {
        if (!TextUtils.isEmpty(cost)) {
            checkoutViews.totalPrice.text = cost
        }
    }

    fun setTax(taxString: String) {
    }

    companion object {
        const val MENU_BUTTON_TYPE_CART = 11
    }

    init {
        menuButtonType = MENU_BUTTON_TYPE_CART
        LayoutInflater.from(context).inflate(R.layout.layout_menu_button, this, true)
        orientation = VERTICAL
        layoutTransition = LayoutTransition()
        checkoutViews = CheckoutViews(this)
        updateCheckoutButton()
    }
}
