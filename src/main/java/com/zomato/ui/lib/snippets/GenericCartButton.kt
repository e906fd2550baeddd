/*
 * Inflates a cart bar layout, caches its child views once in CartViews, and offers setters that
 * each change only a few of those views. At construction, XML theme attributes set the checkout
 * color and whether the top shadow shows. setActionListener connects the payment, checkout and
 * disabled-checkout containers to one CartActionListener through CartButtonClickListener indexes
 * 1, 0 and 2. Several setters write the same view state, so the last call wins; checkout
 * clickability, for example, is written by setCheckoutEnabled, setCheckoutClickable and
 * setCheckoutLoading.
 */
package com.zomato.ui.lib.snippets

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ShimmerView
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader

/**
 * A bar with a payment section and a checkout section. Setters only change views, and
 * setCartButtonData applies a whole CartButtonData2 in a fixed order.
 */
class GenericCartButton @JvmOverloads constructor(val ctx: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(ctx, attrs, defStyleAttr) {
    /**
     * Receives taps from the three containers; onDisabledCheckoutClick comes from the overlay
     * container that setCheckoutEnabled shows only while checkout is disabled.
     */
    interface CartActionListener {
        fun onCheckoutClick()
        fun onDisabledCheckoutClick()
        fun onPaymentClick()
    }
    /**
     * In setCheckoutSection, a null or empty title or subtitle clears and hides its view, while a
     * null actionText keeps the current action text.
     */
    class GenericCheckoutData(var title: String? = null, var subtitle: String? = null, var actionText: String? = null)
    /**
     * In setPaymentSection, a null title or subtitle keeps the previous text, and imageUrl goes to
     * the image loader unchanged.
     */
    class GenericPaymentData(var imageUrl: String? = null, var title: String? = null, var subtitle: String? = null)
    /**
     * The defaults give a payment section that is not loading, an enabled and clickable checkout
     * aligned END, and a hidden cart message.
     */
    class CartButtonData2 {
        var paymentData: GenericPaymentData? = null
        var checkoutData: GenericCheckoutData? = null
        var paymentLoading: Boolean = false
        /**
         * setPaymentLoading runs right after this is applied and sets payment clickability to the
         * opposite of paymentLoading.
         */
        var paymentClickable: Boolean = false
        var checkoutActionCentered: Boolean = false
        /**
         * setCheckoutActionCentered runs right after this is applied and sets the action text to
         * CENTER or END.
         */
        var checkoutGravity: Int = Gravity.END
        var checkoutEnabled: Boolean = true
        var checkoutClickable: Boolean = true
        var checkoutLoading: Boolean = false
        var cartMessageVisible: Boolean = false
        var cartMessageData: ZTextData? = null
        var cartMessageBackground: ZColorData? = null
    }
    private var showTopShadow: Boolean = false
    /**
     * This is the color that setCheckoutEnabled(true) puts back, so it has to be a resolved color
     * int rather than a resource id.
     */
    private var checkoutButtonColor = ContextCompat.getColor(ctx, R.color.sushi_red_400)
    /**
     * This can only be assigned after inflation, because the lookups in CartViews need the
     * inflated children.
     */
    private val views: CartViews
    init {
        // Passing attachToRoot as true adds the layout's children straight into this
        // ConstraintLayout.
        LayoutInflater.from(ctx).inflate(R.layout.generic_cart_button, this, true)
        views = CartViews(this)
        // The theme can be null, which makes the TypedArray nullable; when an attribute is
        // missing, sushi_red_400 and false are used.
        val typedArray = ctx.theme?.obtainStyledAttributes(attrs, R.styleable.GenericCartButton,
                defStyleAttr, 0)
        typedArray?.run {
            checkoutButtonColor = getInt(R.styleable.GenericCartButton_checkoutButtonColor,
                    ContextCompat.getColor(ctx, R.color.sushi_red_400))
            showTopShadow = getBoolean(R.styleable.GenericCartButton_showTopShadow, false)
            // Both values are applied at once, so the XML attributes take effect before any setter
            // is called.
            setCheckoutBackgroundColor(checkoutButtonColor)
            setTopShadowVisible(showTopShadow)
        }
        // Recycling returns the TypedArray to the framework, so it is done only after every
        // attribute has been read.
        typedArray?.recycle()
    }
    /**
     * Calling this again replaces all three listeners. Until it is called, taps on the containers
     * do nothing.
     */
    fun setActionListener(listener: CartActionListener) {
        views.checkoutContainer.setOnClickListener(CartButtonClickListener(0, listener))
        views.paymentContainer.setOnClickListener(CartButtonClickListener(1, listener))
        views.disabledCheckoutContainer.setOnClickListener(CartButtonClickListener(2, listener))
    }
    /**
     * Enabling restores checkoutButtonColor, and disabling switches to sushi_grey_400. It also
     * sets clickability to match and shows the disabled overlay only while checkout is disabled.
     */
    fun setCheckoutEnabled(enabled: Boolean) {
        val color = if (enabled) {
            checkoutButtonColor
        } else {
            ContextCompat.getColor(ctx, R.color.sushi_grey_400)
        }

        views.checkoutContainer.isEnabled = enabled
        setCheckoutClickable(enabled)
        views.checkoutContainer.setCardBackgroundColor(color)
        if (enabled) {
            views.disabledCheckoutContainer.visibility = View.GONE
        } else {
            views.disabledCheckoutContainer.visibility = View.VISIBLE
        }
    }
    /**
     * A null animator removes any pressed-state elevation animation from the checkout card.
     */
    fun setCheckoutElevation(shouldElevate: Boolean) {
        if (shouldElevate) {
            views.checkoutContainer.stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(ctx, R.animator.anim_elevation_scale)
        } else {
            views.checkoutContainer.stateListAnimator = null
        }
    }
    /**
     * Centering hides the whole payment section. Both branches overwrite whatever alignment was
     * set before.
     */
    fun setCheckoutActionCentered(centered: Boolean) {
        if (centered) {
            views.paymentContainer.visibility = View.GONE
            setCheckoutActionTextAlignment(Gravity.CENTER)
        } else {
            views.paymentContainer.visibility = View.VISIBLE
            setCheckoutActionTextAlignment(Gravity.END)
        }
    }
    fun setTopShadowVisible(visible: Boolean) {
        if (visible) {
            views.cartTopShadow.visibility = View.VISIBLE
        } else {
            views.cartTopShadow.visibility = View.GONE
        }
    }
    /**
     * The fallback menu_button_message_bg is used when item is null and is also passed to getColor
     * as its default.
     */
    fun setCartMessageBackground(item: ZColorData?){
        val defaultColor=ContextCompat.getColor(ctx, R.color.menu_button_message_bg)
        views.cartMessage.setBackgroundColor(item?.getColor(ctx, defaultColor) ?: defaultColor)
    }
    /**
     * This changes nothing when cartMessage is a plain TextView rather than a ZTextView.
     */
    fun setCartMessageData(item:ZTextData?){
        (views.cartMessage as? ZTextView)?.setZTextDataDefault(item)
    }
    fun setCheckoutActionText(actionText: String) {
        views.checkoutActionText.text = actionText
    }
    fun setCheckoutActionTextAlignment(alignment: Int) {
        views.checkoutActionText.gravity = alignment
    }
    /**
     * The value goes straight to setCardBackgroundColor, so it must be a color int, as in init.
     */
    fun setCheckoutBackgroundColor(colorRes: Int) {
        views.checkoutContainer.setCardBackgroundColor(colorRes)
    }
    fun setCheckoutClickable(clickable: Boolean) {
        views.checkoutContainer.isClickable = clickable
    }
    /**
     * Clearing the text as well as hiding the view matters: setCheckoutLoading(false) checks
     * emptiness to decide visibility, so an empty title stays hidden after loading.
     */
    fun setCheckoutSection(data: GenericCheckoutData) {
        data.title?.run {
            this.takeIf { it.isNotEmpty() }?.let {
                views.checkoutTitle.text = this
                views.checkoutTitle.visibility = View.VISIBLE
            } ?: run {
                views.checkoutTitle.text = ""
                views.checkoutTitle.visibility = View.GONE
            }
        } ?: run {
            views.checkoutTitle.text = ""
            views.checkoutTitle.visibility = View.GONE
        }
        data.subtitle?.run {
            this.takeIf { it.isNotEmpty() }?.let {
                views.checkoutSubtitle.text = this
                views.checkoutSubtitle.visibility = View.VISIBLE
            } ?: run {
                views.checkoutSubtitle.text = ""
                views.checkoutSubtitle.visibility = View.GONE
            }
        } ?: run {
            views.checkoutSubtitle.text = ""
            views.checkoutSubtitle.visibility = View.GONE
        }

        data.actionText?.let {
            views.checkoutActionText.text = it
        }
    }
    fun setCheckoutTitleText(title: String) {
        views.checkoutTitle.text = title
    }
    fun setPaymentClickable(clickable: Boolean) {
        views.paymentContainer.isClickable = clickable
    }
    /**
     * Visibility is left unchanged here because setPaymentLoading controls it.
     */
    fun setPaymentSection(data: GenericPaymentData) {
        ZImageLoader.loadImageSimple(views.paymentIcon, data.imageUrl)
        data.title?.let {
            views.paymentTitle.text = it
        }
        data.subtitle?.let {
            views.paymentSubtitle.text = it
        }
    }
    /**
     * Finishing loading shows title and subtitle only when they have text, and it makes checkout
     * clickable even if it was disabled.
     */
    fun setCheckoutLoading(isLoading: Boolean) {
        if (isLoading) {
            views.checkoutTitle.visibility = View.GONE
            views.checkoutSubtitle.visibility = View.GONE
            views.checkoutActionText.visibility = View.GONE
            views.checkoutProgress.visibility = View.VISIBLE
            setCheckoutClickable(false)
        } else {
            // A title that setCheckoutSection cleared stays GONE here, while one that has text
            // reappears.
            views.checkoutTitle.visibility = if (views.checkoutTitle.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            views.checkoutSubtitle.visibility = if (views.checkoutSubtitle.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            views.checkoutActionText.visibility = View.VISIBLE
            views.checkoutProgress.visibility = View.GONE
            setCheckoutClickable(true)
        }
    }
    /**
     * Finishing loading shows the icon, title and subtitle even when they have no content.
     */
    fun setPaymentLoading(isLoading: Boolean) {
        setPaymentClickable(!isLoading)
        if (isLoading) {
            views.paymentIcon.visibility = View.GONE
            views.paymentTitle.visibility = View.GONE
            views.paymentSubtitle.visibility = View.GONE
            views.paymentShimmer.visibility = View.VISIBLE
        } else {
            views.paymentIcon.visibility = View.VISIBLE
            views.paymentTitle.visibility = View.VISIBLE
            views.paymentSubtitle.visibility = View.VISIBLE
            views.paymentShimmer.visibility = View.GONE
        }
    }
    /**
     * Order matters: each later call overrides earlier ones. Loading goes last, and when
     * checkoutLoading is false the checkout is clickable only if checkoutClickable and
     * checkoutEnabled are both true.
     */
    fun setCartButtonData(data: CartButtonData2) {
        // A null section keeps the content that an earlier call left in place.
        data.paymentData?.let {
            setPaymentSection(it)
        }
        data.checkoutData?.let {
            setCheckoutSection(it)
        }
        setPaymentClickable(data.paymentClickable)
        setPaymentLoading(data.paymentLoading)
        setCheckoutActionTextAlignment(data.checkoutGravity)
        setCheckoutActionCentered(data.checkoutActionCentered)
        setCheckoutEnabled(data.checkoutEnabled)
        setCheckoutClickable(data.checkoutClickable)
        setCheckoutLoading(data.checkoutLoading)
        if (!data.checkoutLoading) setCheckoutClickable(data.checkoutEnabled && data.checkoutClickable)
        if (data.cartMessageVisible) views.cartMessage.visibility = View.VISIBLE
        else views.cartMessage.visibility = View.GONE
        // The message text and background are applied even when the message is hidden, so they are
        // ready when it is shown later.
        setCartMessageData(data.cartMessageData)
        setCartMessageBackground(data.cartMessageBackground)
    }

    /**
     * Looks up each child once under rootView, so the setters never search the view tree again.
     */
    inner class CartViews(rootView: View) {
        val cartTopShadow: View = rootView.findViewById(R.id.cart_top_shadow)
        val cartMessage:TextView= rootView.findViewById(R.id.tv_cart_message)
        val paymentContainer: ConstraintLayout = rootView.findViewById(R.id.cl_cart_payment)
        val paymentIcon: AppCompatImageView = rootView.findViewById(R.id.iv_payment_type)
        val paymentTitle: TextView = rootView.findViewById(R.id.tv_payment_title)
        val paymentSubtitle: TextView = rootView.findViewById(R.id.tv_payment_subtitle)
        val paymentShimmer: ShimmerView = rootView.findViewById(R.id.shimmer_cart_payment)
        val disabledCheckoutContainer: FrameLayout = rootView.findViewById(R.id.disabled_checkout_container)
        val checkoutContainer: CardView = rootView.findViewById(R.id.cv_checkout_container)
        val checkoutLayout: ConstraintLayout = rootView.findViewById(R.id.cl_cart_checkout)
        val checkoutTitle: TextView = rootView.findViewById(R.id.tv_checkout_title)
        val checkoutSubtitle: TextView = rootView.findViewById(R.id.tv_checkout_subtitle)
        val checkoutActionText: TextView = rootView.findViewById(R.id.tv_action_text)
        val checkoutProgress: ProgressBar = rootView.findViewById(R.id.pb_checkout_cart)
    }

}
