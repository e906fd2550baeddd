/*
 * Shows a non-cancelable dialog that gives the user a timed window to cancel before a completion
 * callback runs. Callers construct it, fill it through withData from CancelDialogData and
 * callbacks, and then call show, which renders the amount, address, payment and promo rows and
 * starts a progress animation. If the animation ends without a cancel, the dialog runs the online
 * or offline callback depending on network state and dismisses itself. The cancel button sets a
 * flag that suppresses those callbacks, notifies the listener and dismisses. Both paths send
 * analytics events, and the visible event lists which rows were shown.
 */
package app.menucart.listeners

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.analytics.cart.CartDialogTracker
import app.animation.ProgressBarAnimation
import app.cart.tracking.ActionCallback
import app.config.token.NetworkUtils
import app.menu.curation.formatAddress
import app.menu.curation.CartMessageHelper
import app.payments.banks.model.BankListener
import app.ui.base.NavBarAwareDialog
import app.utils.Prefs
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.utils.setMarginsIfChanged
import com.zomato.zimageloader.ZImageLoader

class OrderCancelDialog(
    context: Context,
) : NavBarAwareDialog(context) {

    private var displayText: String? = ""
    /**
     * Seconds, converted to milliseconds in show, so withData must set it before show is called.
     */
    private var dialogDisplayTime = -1
    /**
     * Set by the cancel button; onAnimationEnd checks it so that neither completion callback runs
     * after a cancel.
     */
    private var cancelled: Boolean = false
    /**
     * Runs when the animation ends while the network is connected.
     */
    private var doOnAnimationEnd: (() -> Unit)? = null
    /**
     * Runs instead when the network is not connected; if it is null, nothing runs before the
     * dismiss.
     */
    private var doOnAnimationEndFallback: (() -> Unit)? = null
    private var addressModel: AddressResultModel? = null
    private var selectedPaymentType: String? = null
    private var selectedPaymentMethod: BankListener? = null
    private var paymentMethodName: String? = null
    private var promoCode: PromoCodeData? = null
    private var goldApplied: Boolean? = false
    /**
     * Starts as a localized string, but withData overwrites it with its own argument, whose
     * default of null hides the text row.
     */
    private var sendingOrderMessage: String? = context.getString(R.string.sending_your_order)
    private var source: String? = null
    private var goldBrandingText: String? = null
    private var listener: ActionCallback? = null
    private var paymentImageUrl: String? = null
    private var paymentSubtitleText: String? = null
    /**
     * Collects the names of the rows that were displayed, as comma-separated parts, for the
     * visible tracking event.
     */
    private val trackingParts = StringBuilder()

    /**
     * View references are looked up once in init from the inflated layout, and each is null if the
     * layout lacks its id.
     */
    private val progressBar: ProgressBar?
    private val payAmountText: TextView?
    private val deliveringToText: TextView?
    private val paymentImage: AppCompatImageView?
    private val paymentSubtitle: TextView?
    private val promoCodeText: TextView?
    private val promoAppliedLabel: TextView?
    private val promoDescription: TextView?
    private val sendingOrderText: TextView?

    init {
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.cart_bottom_sheet_layout)

        progressBar = findViewById(R.id.cancel_progress_view)
        payAmountText = findViewById(R.id.pay_amount_text)
        deliveringToText = findViewById(R.id.delivering_to)
        paymentImage = findViewById(R.id.payment_image)
        paymentSubtitle = findViewById(R.id.payment_subtitle)
        promoCodeText = findViewById(R.id.promo_code)
        promoAppliedLabel = findViewById(R.id.promo_applied_label)
        promoDescription = findViewById(R.id.promo_code_description)
        sendingOrderText = findViewById(R.id.sending_order_tv)

        val button = findViewById<ZButton>(R.id.cancel_progress_cancel_button)
        button?.apply {
            setButtonDimension(2)
            val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            setPadding(padding, padding, padding, padding)
            cornerRadius = padding
            // cancelled is set before clearAnimation, so any end callback delivered by the cleared
            // animation returns early instead of running doOnAnimationEnd.
            setOnClickListener {
                cancelled = true
                progressBar?.clearAnimation()
                progressBar?.progress = 0
                CartDialogTracker.trackEvent("MakeOrderCancelDialog", "cancelled")
                listener?.onAction()
                this@OrderCancelDialog.dismiss()
            }
        }
        // Back presses and outside touches do not close the dialog, so within this class it closes
        // only through the cancel button or the end of the animation.
        setCancelable(false)
    }

    companion object {
        /**
         * Copies the summary fields and callbacks into an existing dialog and returns the same
         * instance, and it must run before show, which reads them. sendingOrderMessage replaces
         * the constructor default even when it is passed as null.
         */
        fun withData(
            dialog: OrderCancelDialog,
            data: CancelDialogData,
            doOnAnimationEnd: () -> Unit,
            doOnAnimationEndFallback: (() -> Unit)? = null,
            sendingOrderMessage: String? = null,
            listener: ActionCallback? = null,
        ): OrderCancelDialog {
            dialog.displayText = data.displayText
            dialog.dialogDisplayTime = data.dialogDisplayTime
            dialog.doOnAnimationEnd = doOnAnimationEnd
            dialog.doOnAnimationEndFallback = doOnAnimationEndFallback
            dialog.addressModel = data.address
            dialog.selectedPaymentMethod = data.selectedPaymentMethod
            dialog.selectedPaymentType = data.selectedPaymentType
            dialog.paymentMethodName = data.paymentMethodName
            dialog.promoCode = data.promoCode
            dialog.sendingOrderMessage = sendingOrderMessage
            dialog.source = data.source
            dialog.goldApplied = data.isGoldApplied
            dialog.goldBrandingText = data.goldBrandingText
            dialog.listener = listener

            return dialog
        }

    }

    override fun show() {
        super.show()
        val progressAnimation = ProgressBarAnimation(progressBar, 0f, 1f)
        // For example, dialogDisplayTime 5 gives 5000 ms, and the interpolator starts and ends the
        // fill slowly.
        progressAnimation.duration = (dialogDisplayTime * 1000).toLong()
        progressAnimation.interpolator = AccelerateDecelerateInterpolator()
        progressAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // A cancel has already handled the outcome, so both callbacks and the dismiss are
                // skipped.
                if (cancelled) {
                    return
                }
                // Network state is checked when the countdown finishes, not when show is called,
                // to choose between the two callbacks.
                if (NetworkUtils.isNetworkConnected(context)) {
                    doOnAnimationEnd?.invoke()
                } else {
                    doOnAnimationEndFallback?.invoke()
                }
                this@OrderCancelDialog.dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        // The amount is always set, while the address, payment and promo rows below are filled
        // only when the show_expanded_cancellation preference is true; otherwise they keep their
        // layout defaults and nothing is tracked.
        payAmountText?.text = displayText

        //Address Display logic:
        if (Prefs.getBoolean("show_expanded_cancellation", false)) {
            // The address row is shown only when the user address exists and has non-empty text,
            // and that check covers the !! below.
            if (!(addressModel?.userAddress == null || TextUtils.isEmpty(addressModel?.userAddress?.addressText))) {
                deliveringToText?.visibility = View.VISIBLE
                findViewById<View>(R.id.delivering_to_label)?.visibility = View.VISIBLE
                deliveringToText?.text = formatAddress(addressModel?.userAddress!!)
                findViewById<View>(R.id.separator)?.visibility = View.VISIBLE
                trackingParts.append("address, ")
            } else {
                deliveringToText?.visibility = View.GONE
                findViewById<View>(R.id.delivering_to_label)?.visibility = View.GONE
                findViewById<View>(R.id.separator)?.visibility = View.GONE
            }

            //Payment Display logic:
            val paymentKey = selectedPaymentMethod
            val paymentType = selectedPaymentType

            // There are three payment cases: a method with a non-empty type uses the helper's icon
            // and text, a method name alone shows only text, and anything else hides the row.
            if (paymentKey != null && !TextUtils.isEmpty(paymentType)) {
                findViewById<View>(R.id.payment_container)?.visibility = View.VISIBLE

                // Get payment details from the helper
                val (iconUrl, text) = CartMessageHelper.getPaymentDisplay(paymentType!!, paymentKey)
                paymentImageUrl = iconUrl
                paymentSubtitleText = text

                // An empty subtitle from the helper hides the whole container, but "payment" is
                // still added to the tracking parts.
                if (!TextUtils.isEmpty(paymentSubtitleText)) {
                    paymentSubtitle?.text = paymentSubtitleText
                    if (!TextUtils.isEmpty(paymentImageUrl)) {
                        ZImageLoader.loadImageSimple(paymentImage, paymentImageUrl)
                    } else {
                        paymentImage?.visibility = View.GONE
                    }
                } else {
                    findViewById<View>(R.id.payment_container)?.visibility = View.GONE
                }
                trackingParts.append("payment, ")
            } else if (!TextUtils.isEmpty(paymentMethodName)) {// no payment key, show only the method name
                findViewById<View>(R.id.payment_container)?.visibility = View.VISIBLE
                paymentImage?.visibility = View.GONE
                paymentSubtitle?.text = paymentMethodName
                paymentSubtitle?.setMarginsIfChanged(0, 0, 0, 0)
            } else {
                findViewById<View>(R.id.payment_container)?.visibility = View.GONE
            }

            //Promo Display logic:
            if (goldApplied == true) {
                // The gold benefit wins over any promo code. Next comes an applied code, then a
                // "no promo" message when the source starts with "showpromo" and the promo has a
                // state or popup object, and otherwise the row is hidden.
                findViewById<View>(R.id.promo_container)?.visibility = View.VISIBLE
                promoAppliedLabel?.text = ResourceHelper.getString(R.string.benefit_applied)
                promoCodeText?.text = goldBrandingText
                promoCodeText?.setAllCaps(true)
                promoDescription?.text = ""
                ViewUtils.setBorderedBackground(
                    promoCodeText,
                    ResourceHelper.getColor(R.color.sushi_yellow_100),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.twodp).toFloat(),
                    ResourceHelper.getColor(R.color.sushi_yellow_400)
                )
                trackingParts.append("gold promo")

            } else if (promoCode?.state != null && promoCode?.state?.startsWith("applied") == true && promoCode?.title != null && !TextUtils.isEmpty(
                    promoCode?.code
                )
            ) {
                // Reached only when the state starts with "applied", a title exists and the code
                // is non-empty; for example, state "applied_auto" with a code and a title
                // qualifies.
                findViewById<View>(R.id.promo_container)?.visibility = View.VISIBLE
                promoCodeText?.text = promoCode?.code
                promoDescription?.text = promoCode?.subtitle?.text
                ViewUtils.setBorderedBackground(
                    promoCodeText,
                    ResourceHelper.getColor(R.color.sushi_red_100),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.twodp).toFloat(),
                    ResourceHelper.getColor(R.color.sushi_red_400)
                )
                trackingParts.append("promo")

            } else if (source != null && source!!.startsWith("showpromo") && (promoCode != null && (promoCode?.state != null || promoCode?.applyPopupObj != null))) {
                // promo object has a state or popup object but no applied code: show the no promo message
                findViewById<View>(R.id.promo_container)?.visibility = View.VISIBLE
                promoCodeText?.visibility = View.GONE
                promoDescription?.text = context.getString(R.string.no_promo_applied)
                trackingParts.append("no promo")
            } else {
                findViewById<View>(R.id.promo_container)?.visibility = View.GONE
            }
        }

        sendingOrderText?.text = sendingOrderMessage
        // A null or blank message hides the sending text.
        sendingOrderText?.visibility = if (sendingOrderMessage.isNullOrBlank()) View.GONE else View.VISIBLE
        // Progress is reset to empty so the fill starts from zero when the delayed animation
        // begins.
        progressBar?.progress = 0

        // The animation starts 30 ms later through the progress bar's message queue rather than
        // immediately inside show.
        progressBar?.postDelayed({
            progressBar.startAnimation(progressAnimation)
        }, 30)

        // Drops a trailing ", " left when address or payment is the last part; for example,
        // "address, payment, " becomes "address, payment", while "address, promo" and an empty
        // builder pass through unchanged.
        val trackingData = if (trackingParts.toString().endsWith(", ") && trackingParts.toString().length >= 2) {
            trackingParts.toString().substring(0, trackingParts.length - 2)
        } else {
            trackingParts.toString()
        }
        CartDialogTracker.trackEvent("MakeOrderCancelDialog", "visible", trackingData)
    }
}
