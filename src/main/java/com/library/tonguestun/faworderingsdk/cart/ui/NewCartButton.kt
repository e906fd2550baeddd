/*
 * A vertical LinearLayout that inflates the new cart button layout, keeps its child views in
 * CartViews and renders one CartButtonData2 at a time through bindData. bindData stores the data
 * and its next action type, fills the price, label, error message and optional payment row, then
 * calls updateButton and setLoading(false). The showSubtitle flag it sets is state shared with
 * setLoading, so leaving the loading state brings the price views back only when the bound data
 * had a price. CartButtonListener declares callbacks that take a next action type and the bound
 * data.
 */
package com.library.tonguestun.faworderingsdk.cart.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.zimageloader.ZImageLoader

class NewCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var views: CartViews
    var buttonEnabled = false
    var showSubtitle = true
    var nextActionType: CartNextActionType? = CartNextActionType.NONE
    var cartButtonData: CartButtonData2? = null

    /**
     * Null or empty hides the error row and also clears its text, so an earlier message is not
     * left in the hidden view.
     */
    private fun setMessage(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            views.errorMessage.text = message
            views.errorMessage.visibility = View.VISIBLE
        } else {
            views.errorMessage.text = ""
            views.errorMessage.visibility = View.GONE
        }
    }

    fun bindData(cartButtonData: CartButtonData2) {
        nextActionType = cartButtonData.nextActionType
        this.cartButtonData = cartButtonData

        // With a price, the label sits at END beside it. Without one, the label is CENTER when
        // there is no payment info and START when there is; for example, an empty price plus
        // payment info gives START.
        if (!TextUtils.isEmpty(cartButtonData.checkoutData.totalPrice)) {
            showSubtitle = true
            views.totalPrice.visibility = View.VISIBLE
            views.totalPrice.text = cartButtonData.checkoutData.totalPrice
            views.placeOrderText.gravity = Gravity.END
            views.totalPriceFooter.visibility = View.VISIBLE
            views.totalPriceFooter.text = cartButtonData.checkoutData.totalPriceFooter
        } else {
            showSubtitle = false
            if (cartButtonData.paymentInfo == null) {
                views.placeOrderText.gravity = Gravity.CENTER
            } else {
                views.placeOrderText.gravity = Gravity.START
            }
            views.totalPriceFooter.visibility = View.GONE
            views.totalPrice.visibility = View.GONE
        }
        views.placeOrderText.text = cartButtonData.checkoutData.placeOrderText
        // showPrice defaults to true, so the button is enabled unless the data says otherwise;
        // updateButton then applies it.
        buttonEnabled = cartButtonData.checkoutData.showPrice
        updateButton()
        setMessage(cartButtonData.errorMessage)
        // Ends any loading state and reapplies price visibility from the showSubtitle value set
        // above.
        setLoading(false)
        if (cartButtonData.paymentInfo != null) {
            views.paymentContainer.visibility = View.VISIBLE
            views.paymentTitle.text = cartButtonData.paymentInfo?.label ?: ""
            // With a subtitle the title is held to one line; otherwise it may use two.
            if (!TextUtils.isEmpty(cartButtonData.paymentInfo?.subtitle)) {
                views.paymentTitle.maxLines = 1
                views.paymentSubtitle.visibility = View.VISIBLE
                views.paymentSubtitle.text = cartButtonData.paymentInfo?.subtitle ?: ""
            } else {
                views.paymentTitle.maxLines = 2
                views.paymentSubtitle.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(cartButtonData.paymentInfo?.imageUrl)) {
                views.paymentImage.visibility = View.VISIBLE

                ZImageLoader.loadImageSimple(views.paymentImage, cartButtonData.paymentInfo?.imageUrl)
            } else {
                views.paymentImage.visibility = View.GONE
            }
        } else {
            views.paymentContainer.visibility = View.GONE
        }
    }

    /**
     * Clickability follows buttonEnabled, with a red background when enabled and a grey one when
     * not; the ripple uses the sushi mini spacing as its corner radius.
     */
    fun updateButton() {
        val bgColor = ResourceHelper.getColor3(if (buttonEnabled) R.color.sushi_red_400 else R.color.sushi_grey_200)
        views.checkoutButtonBg.isClickable = buttonEnabled
        ViewUtils.setRippleBackground(
            views.checkoutButtonBg,
            bgColor,
            ResourceHelper.getDimension2(R.dimen.sushi_spacing_mini),
            ResourceHelper.getColor3(R.color.photo_feedback_ripple)
        )
    }

    /**
     * Loading hides the texts with INVISIBLE so they keep their space and the button does not
     * change size while the progress bar shows.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            views.placeOrderText.visibility = View.INVISIBLE
            views.totalPrice.visibility = View.INVISIBLE
            views.totalPriceFooter.visibility = View.INVISIBLE
            views.progressBar.visibility = View.VISIBLE
        } else {
            views.placeOrderText.visibility = View.VISIBLE

            if (showSubtitle) {
                views.totalPrice.visibility = View.VISIBLE
                views.totalPriceFooter.visibility = View.VISIBLE
            } else {
                views.totalPrice.visibility = View.GONE
                views.totalPriceFooter.visibility = View.GONE
            }
            views.progressBar.visibility = View.GONE
        }
    }

    inner class CartViews(rootView: View) {
        val errorMessage: TextView
        val placeOrderText: TextView
        val totalPrice: TextView
        val totalPriceFooter: TextView
        val progressBar: ProgressBar
        val checkoutButtonBg: View
        val paymentImage: ImageView
        val paymentTitle: TextView
        val paymentSubtitle: TextView
        val paymentContainer: View

        init {
            errorMessage = rootView.findViewById(R.id.tv_cart_error_message)
            placeOrderText = rootView.findViewById(R.id.place_order_text)
            totalPrice = rootView.findViewById(R.id.total_price)
            totalPriceFooter = rootView.findViewById(R.id.total_price_footer)
            progressBar = rootView.findViewById(R.id.zprogressview)
            paymentImage = rootView.findViewById(R.id.payment_image)
            paymentTitle = rootView.findViewById(R.id.payment_title)
            paymentSubtitle = rootView.findViewById(R.id.payment_subtitle)
            paymentContainer = rootView.findViewById(R.id.payment_container)
            checkoutButtonBg = rootView.findViewById(R.id.checkout_button_bg)
        }
    }

    interface CartButtonListener {
        fun onCloseClicked()
        fun onNextActionClicked(nextActionType: CartNextActionType, cartButtonData: CartButtonData2)
    }

    /**
     * Bound by bindData; leaving paymentInfo null hides the payment row, and an empty errorMessage
     * hides the error row.
     */
    class CartButtonData2(
        val checkoutData: CheckoutData,
        val nextActionType: CartNextActionType
    ) {
        var paymentInfo: PaymentMethodInfo? = null
        var errorMessage = ""

        /**
         * An empty totalPrice makes bindData hide both the price and the footer; showPrice decides
         * whether the button is enabled.
         */
        class CheckoutData(val placeOrderText: String, val totalPrice: String, val totalPriceFooter: String, val showPrice: Boolean = true)

        /**
         * label is read from the pay_using string when the object is built; an empty subtitle or
         * imageUrl hides its view in bindData.
         */
        class PaymentMethodInfo {
            val label = ResourceHelper.getString2(R.string.pay_using)
            var subtitle = ""
            var imageUrl = ""

        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_new_cart_button, this, true)
        orientation = VERTICAL
        views = CartViews(this)
        // The whole view is focusable and clickable; updateButton then shows the grey,
        // non-clickable style because buttonEnabled starts false.
        isFocusable = true
        isClickable = true
        updateButton()

    }
}
