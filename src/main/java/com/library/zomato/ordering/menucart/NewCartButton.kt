/*
 * Renders a cart checkout bar: a vertical LinearLayout inflated from cart_button with an optional
 * top message, a strip built from snackBarMovCheckoutData, a payment area and a checkout button
 * that shows either a price or a loader. Callers pass a CartButtonData to bind, which stores the
 * next action, sets text, gravity and visibility for each section, then applies enabled styling
 * through updateCheckoutButton and loading state through showLoader. The showTotal and
 * buttonEnabled fields are written by bind and read by showLoader and updateCheckoutButton. Taps
 * reach a CartButtonListener registered with setClickListener: the payment area calls
 * onCheckoutClicked and the checkout button calls onNextAction.
 */
package com.library.zomato.ordering.menucart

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
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader
import app.payments.banks.model.BankListener
import app.menu.curation.CartMessageHelper
import app.utils.ResourceHelper
import f.j.b.f.h.a.um

class NewCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
{
    /**
     * Assigned in init right after inflation; reading it before that throws because it is
     * lateinit.
     */
    private lateinit var viewHolder: ViewHolder
    var cartButtonData: CartButtonData? = null
    /**
     * Starts false, so the updateCheckoutButton call in init paints the grey background and makes
     * the checkout button unclickable until bind supplies an enabled flag.
     */
    private var buttonEnabled: Boolean = false
    var nextActionType: NextActionType = NextActionType.NONE
    /**
     * Records whether the price views belong on screen, so showLoader(false) knows whether to
     * restore them as VISIBLE or GONE.
     */
    var showTotal = true

    init {
        // attachToRoot is true, so the layout's views become children of this view and the
        // ViewHolder lookups on this find them.
        LayoutInflater.from(context).inflate(R.layout.cart_button, this, true)
        orientation = LinearLayout.VERTICAL
        // Must come before updateCheckoutButton, which reads viewHolder.
        viewHolder = ViewHolder(this)
        isFocusable = true
        isClickable = true
        updateCheckoutButton()
    }

    companion object

    interface CartButtonListener {
        fun onNextAction(nextActionType: NextActionType, cartButtonData: CartButtonData?)
        fun onCheckoutClicked()
    }

    /**
     * Null and empty messages both hide the view with GONE and clear its text, so no stale message
     * remains from an earlier bind.
     */
    private fun setMessage(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            viewHolder.messageView.text = message
            viewHolder.messageView.visibility = View.VISIBLE
        } else {
            viewHolder.messageView.text = ""
            viewHolder.messageView.visibility = View.GONE
        }
    }

    /**
     * The color resource serves both as the fallback passed to getColor and as the value used when
     * data is null.
     */
    private fun setMessageBg(data: ZColorData?) {
        val messageBgColor = ResourceHelper.getColor(R.color.menu_button_message_bg)
        viewHolder.messageView.setBackgroundColor(data?.getColor(viewHolder.messageView.context, messageBgColor) ?: messageBgColor)
    }

    private fun setMessageTextColor(data: ZColorData?) {
        val messageBgColor = ResourceHelper.getColor(R.color.sushi_color_white)
        viewHolder.messageView.setTextColor(data?.getColor(viewHolder.messageView.context, messageBgColor) ?: messageBgColor)
    }

    /**
     * View.setOnClickListener sets the view clickable, so calling this after bind can undo the
     * clickability that updateCheckoutButton applied for a disabled state.
     */
    fun setClickListener(listener: CartButtonListener) {
        viewHolder.paymentContainer.setOnClickListener(NewCartButtonClickListener(listener))
        viewHolder.checkoutButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // Taps are ignored while the loader is showing, so a second tap during loading
                // does not fire onNextAction again.
                if (viewHolder.loaderView.visibility != View.VISIBLE) {
                    listener.onNextAction(nextActionType, cartButtonData)
                }
            }
        })
    }

    /**
     * Optional fields of cartButtonData must be set before this call, because each one is read
     * once here.
     */
    fun bind(cartButtonData: CartButtonData) {
        this.nextActionType = cartButtonData.nextActionType
        this.cartButtonData = cartButtonData

        // For example, a totalPrice of "250" shows the price and its footer, pushes the order
        // label to END and formats the accessibility text with "250"; an empty string takes the
        // else branch and sets showTotal to false.
        if (!TextUtils.isEmpty(cartButtonData.cartButtonCheckoutData.totalPrice)) {
            showTotal = true
            viewHolder.totalPrice.visibility = View.VISIBLE
            viewHolder.totalPrice.text = cartButtonData.cartButtonCheckoutData.totalPrice
            viewHolder.placeOrderButton.gravity = Gravity.END
            viewHolder.totalPriceFooter.visibility = View.VISIBLE
            viewHolder.totalPriceFooter.text = cartButtonData.cartButtonCheckoutData.totalPriceFooter
            // findViewById returns a platform type here, so the safe call guards a missing view.
            viewHolder.checkoutButton?.let {
                it.contentDescription = (ResourceHelper.getStringWithArgs(
                    R.string.accessibility_cart_button_action,
                    cartButtonData.cartButtonCheckoutData.totalPrice)
                )
            }
        } else {
            showTotal = false
            // Label gravity without a price: CENTER when there is no payment area, otherwise
            // rightButtonTitleGravity if given, else START.
            if (cartButtonData.cartButtonPaymentData == null) {
                viewHolder.placeOrderButton.gravity = Gravity.CENTER
            } else if (cartButtonData.cartButtonCheckoutData.rightButtonTitleGravity != null) {
                viewHolder.placeOrderButton.gravity = cartButtonData.cartButtonCheckoutData.rightButtonTitleGravity
            } else {
                viewHolder.placeOrderButton.gravity = Gravity.START
            }
            viewHolder.totalPriceFooter.visibility = View.GONE
            viewHolder.totalPrice.visibility = View.GONE
            viewHolder.checkoutButton?.contentDescription = null
        }

        viewHolder.placeOrderButton.text = cartButtonData.cartButtonCheckoutData.placeOrderText
        viewHolder.placeOrderButton.setTextDrawableEnd(cartButtonData.cartButtonCheckoutData.placeOrderIconEnd)
        buttonEnabled = cartButtonData.cartButtonCheckoutData.enabled
        // Applies the new enabled flag at once; background color and clickability follow
        // buttonEnabled.
        updateCheckoutButton()
        setMessage(cartButtonData.messageText)
        setMessageTextColor(cartButtonData.messageTextColor)
        setMessageBg(cartButtonData.messageBgColor)
        // Runs after showTotal is set, so a later showLoader(false) uses this bind's value; with
        // loader true, price views just made VISIBLE become INVISIBLE.
        showLoader(cartButtonData.loader)

        // A null snackBarMovCheckoutData hides the whole strip through the run branch.
        cartButtonData.snackBarMovCheckoutData?.let {
            setZTextDataDefault(viewHolder.movText, it.text, 0)
            // Uses the text's alignment mapped to a gravity, falling back to START when text or
            // alignment is null.
            viewHolder.movText.gravity = it.text?.textAlignment?.let { getGravityFromAlignment(it) } ?: Gravity.START
            val bgColor = ResourceHelper.getColor(R.color.menu_button_message_bg)
            viewHolder.surgeMovContainer.setBackgroundColor(getColorFromData(context, it.bgColor) ?: bgColor)
            // A null image, null url or empty url all hide the left icon.
            if (TextUtils.isEmpty(it.image?.url)) {
                viewHolder.leftIcon.visibility = View.GONE
            } else {
                viewHolder.leftIcon.visibility = View.VISIBLE
                setZImageDataWithPlaceholder(viewHolder.leftIcon, it.image)
            }
            viewHolder.surgeMovContainer.visibility = View.VISIBLE
        } ?: run {
            viewHolder.surgeMovContainer.visibility = View.GONE
        }

        if (cartButtonData.cartButtonPaymentData == null) {
            viewHolder.paymentContainer.visibility = View.GONE
        } else {
            viewHolder.paymentContainer.visibility = View.VISIBLE
            viewHolder.paymentTitle.text = cartButtonData.cartButtonPaymentData?.title ?: ""
            // With a subtitle the title is held to one line; without one it may wrap to two.
            if (!TextUtils.isEmpty(cartButtonData.cartButtonPaymentData?.subTitle)) {
                viewHolder.paymentTitle.maxLines = 1
                viewHolder.paymentSubtitle.visibility = View.VISIBLE
                viewHolder.paymentSubtitle.text = cartButtonData.cartButtonPaymentData?.subTitle ?: ""
            } else {
                viewHolder.paymentTitle.maxLines = 2
                viewHolder.paymentSubtitle.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(cartButtonData.cartButtonPaymentData?.imageUrl)) {
                viewHolder.paymentImage.visibility = View.VISIBLE
                ZImageLoader.loadImageSimple(viewHolder.paymentImage, cartButtonData.cartButtonPaymentData?.imageUrl)
            } else {
                viewHolder.paymentImage.visibility = View.GONE
            }
        }
    }

    /**
     * Looks up each child view once at construction so bind and showLoader can reuse them.
     */
    inner class ViewHolder(rootview: View) {
        val messageView: TextView = rootview.findViewById(R.id.tv_top_message)
        val placeOrderButton: ZTextView = rootview.findViewById(R.id.place_order_text)
        val surgeMovContainer: LinearLayout = rootview.findViewById(R.id.surge_mov_container)
        val leftIcon: ImageView = rootview.findViewById(R.id.iv_left_icon)
        // Looked up through the button's own root view rather than the passed one
        val movText: ZTextView = rootView.findViewById(R.id.tv_mov)
        val totalPrice: TextView = rootview.findViewById(R.id.total_price)
        val totalPriceFooter: TextView = rootview.findViewById(R.id.total_price_footer)
        val loaderView: ProgressBar = rootview.findViewById(R.id.zprogressview)
        val paymentImage: ImageView = rootview.findViewById(R.id.payment_image)
        val paymentTitle: TextView = rootview.findViewById(R.id.payment_title)
        val paymentSubtitle: TextView = rootview.findViewById(R.id.payment_subtitle)
        val paymentContainer: View = rootview.findViewById(R.id.payment_container)
        val checkoutButton = rootview.findViewById<View>(R.id.checkout_button_bg)
    }

    /**
     * Enabled gives a sushi_red_500 background, disabled sushi_grey_200, both with corner radius
     * sushi_spacing_mini and the photo_feedback_ripple color.
     */
    fun updateCheckoutButton() {
        val checkoutEnabledColor = ResourceHelper.getColor(if (buttonEnabled) R.color.sushi_red_500 else R.color.sushi_grey_200)
        viewHolder.checkoutButton.apply {
            isClickable = buttonEnabled
        }
        ViewUtils.setRippleBackground(viewHolder.checkoutButton, checkoutEnabledColor, ResourceHelper.getDimension(R.dimen.sushi_spacing_mini), ResourceHelper.getColor(R.color.photo_feedback_ripple))
    }

    /**
     * Loading hides only views that are currently VISIBLE, using INVISIBLE so the button keeps its
     * size; views already GONE stay GONE.
     */
    fun showLoader(loading: Boolean) {
        if (loading) {
            if (viewHolder.placeOrderButton.visibility == View.VISIBLE) {
                viewHolder.placeOrderButton.visibility = View.INVISIBLE
            }
            if (viewHolder.totalPrice.visibility == View.VISIBLE) {
                viewHolder.totalPrice.visibility = View.INVISIBLE
            }
            if (viewHolder.totalPriceFooter.visibility == View.VISIBLE) {
                viewHolder.totalPriceFooter.visibility = View.INVISIBLE
            }
            viewHolder.loaderView.visibility = View.VISIBLE
        } else {
            // Unloading always shows the order label and restores the price views according to
            // showTotal.
            viewHolder.placeOrderButton.visibility = View.VISIBLE
            if (showTotal) {
                viewHolder.totalPrice.visibility = View.VISIBLE
                viewHolder.totalPriceFooter.visibility = View.VISIBLE
            } else {
                viewHolder.totalPrice.visibility = View.GONE
                viewHolder.totalPriceFooter.visibility = View.GONE
            }
            viewHolder.loaderView.visibility = View.GONE
        }
    }

    /**
     * Only stores the flag; the background and clickability change on the next
     * updateCheckoutButton or bind.
     */
    fun setButtonEnabled(enabled: Boolean) {
        buttonEnabled = enabled
    }

    /**
     * The two constructor values are required; the remaining fields are optional and default to
     * hidden or fallback states in bind.
     */
    class CartButtonData(
        val cartButtonCheckoutData: CartButtonCheckoutData,
        val nextActionType: NextActionType
    ) {
        var cartButtonPaymentData: PaymentInfo? = null
        var loader: Boolean = false
        /**
         * Defaults to an empty string, which setMessage treats as no message.
         */
        var messageText: String? = ""
        var messageTextColor: ZColorData? = null
        var messageBgColor: ZColorData? = null
        var snackBarMovCheckoutData: SnackBarMovCheckoutData? = null

        /**
         * bind reads only these three values to fill the payment area.
         */
        interface PaymentInfo {
            val title: String?
            val imageUrl: String?
            val subTitle: String?
        }

        class CartButtonPaymentData(
            val selectedPaymentType: String,
            val selectedPaymentMethod: BankListener
        ) : PaymentInfo {
            /**
             * imageUrl and subTitle are always null here, so bind hides the payment image and
             * subtitle and lets the title use two lines.
             */
            override val title: String?
                get() = um.O1()
            override val imageUrl: String?
                get() = null
            override val subTitle: String?
                get() = null

            var paymentImage: String? = ""
            val paymentTitle: String = ResourceHelper.getString(R.string.pay_using)
            var paymentSubTitle: String? = ""
            var paymentExpandIconfont: Boolean = false

            /**
             * getPaymentDisplay returns a pair whose first value goes to paymentImage and second
             * to paymentSubTitle.
             */
            init {
                val payment = CartMessageHelper.getPaymentDisplay(selectedPaymentType, selectedPaymentMethod)
                paymentImage = payment.first
                paymentSubTitle = payment.second
            }
        }

        class SnackBarMovCheckoutData(
            val text: ZTextData?,
            val image: ZImageData?,
            val bgColor: ColorData?
        )

        /**
         * An empty totalPrice selects the price-less layout in bind; rightButtonTitleGravity is
         * consulted only then, and only when payment data is present.
         */
        class CartButtonCheckoutData(
            val placeOrderText: String,
            val totalPrice: String,
            val totalPriceFooter: String,
            val enabled: Boolean = true,
            val rightButtonTitleGravity: Int? = null
        ) {
            var placeOrderIconEnd: String? = ResourceHelper.getString(R.string.icon_font_left_triangle_small)
        }
    }
}
