/*
 * Binds one bottom section item into an inflated layout with an image, a title, two subtitles, an
 * optional right button, a right Lottie animation and right text, and reports section clicks,
 * right button clicks and an auto refresh timeout to an optional Interaction. setData stores the
 * item, resets the timeout flag, fills each child, checks the timeout at once and, when
 * auto_refresh_timeout is positive, adds this view to the shared PeriodicTaskScheduler instance,
 * creating it if absent. Each scheduler tick then checks the elapsed time against the timeout
 * again. Attaching to the window starts the right animation and registers again; detaching cancels
 * the animation and removes the listener.
 */
package app.cart.billing.holders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.location.PeriodicTaskScheduler
import app.ui.animation.DataReceiver
import app.utils.ResourceHelper
import com.airbnb.lottie.LottieDrawable
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import f.j.b.f.h.a.um

/**
 * Shows one cart bottom section and keeps it registered as a tick listener on the shared scheduler
 * while it is attached and an auto refresh timeout is set.
 */
class CartItemBottomSectionView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
),
    DataReceiver<CartItemBottomSectionData?>,
    PeriodicTaskScheduler.TickListener {
    // Callbacks for the host; each one receives the item bound when the event happens, which may
    // be null.
    interface Interaction {
        fun onSectionClicked(item: CartItemBottomSectionData?)
        fun onRightButtonClicked(item: CartItemBottomSectionData?)
        fun onAutoRefreshTimeout(item: CartItemBottomSectionData?)
    }

    private var animationView: ZLottieAnimationView? = null
    // True after onAutoRefreshTimeout has been called for the current cartData; only setData sets
    // it back to false.
    private var autoRefreshTimeoutNotified = false

    // Called by the shared scheduler for as long as this view is in its listener list.
    override fun onTick() {
        checkAutoRefresh()
    }

    // Notifies the interaction once the auto refresh timeout (in seconds) has elapsed
    private fun checkAutoRefresh() {
        // A null, zero or negative timeout turns the check off completely.
        if ((cartData?.auto_refresh_timeout ?: 0L) > 0) {
            // Elapsed time is in whole seconds by integer division: a start 90,500 ms ago gives
            // 90, which meets a timeout of 90 but not 91. A null start time counts as 0, so any
            // positive timeout is met on the first check.
            if (((System.currentTimeMillis() - (cartData?.autoRefreshTimeoutStartTime ?: 0L))
                    / 1000
                ) >= (cartData?.auto_refresh_timeout ?: 0L)
            ) {
                // Fires once per bound data; the flag is cleared when new data is set.
                if (!autoRefreshTimeoutNotified) {
                    autoRefreshTimeoutNotified = true
                    interaction?.onAutoRefreshTimeout(cartData)
                }
            }
        }
    }

    // The item last passed to setData; the click listeners and the timeout check read it when they
    // run, so they report the current binding.
    var cartData: CartItemBottomSectionData? = null
    // Looks up the Lottie view inside the right image container on each call instead of using
    // animationView; a missing view is skipped.
    private fun setAnimationPlaying(playing: Boolean) {
        val zLottieAnimationView =
            findViewById<View>(R.id.items_bottom_section_right_image)?.findViewById<ZLottieAnimationView>(
                R.id.animation_view
            )

        if (playing) {
            zLottieAnimationView?.playAnimation()
        } else {
            zLottieAnimationView?.cancelAnimation()
        }
    }

    // Removing before adding keeps the view from being listed twice when it is attached again.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setAnimationPlaying(true)
        if ((cartData?.auto_refresh_timeout ?: 0L) > 0) {
            if (PeriodicTaskScheduler.instance == null) {
                PeriodicTaskScheduler.instance = PeriodicTaskScheduler()
            }
            PeriodicTaskScheduler.instance?.listeners?.remove(this)
            PeriodicTaskScheduler.instance?.listeners?.add(this)
        }
    }

    // Unregisters whether or not a timeout was set, so a detached view gets no ticks until it is
    // attached or bound again.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setAnimationPlaying(false)
        PeriodicTaskScheduler.instance?.listeners?.remove(this)
    }

    // A null item hides the right button, the right image and the right text.
    override fun setData(item: CartItemBottomSectionData?) {
        cartData = item
        autoRefreshTimeoutNotified = false

        val mImageView = findViewById<ZRoundedImageView>(R.id.items_bottom_section_image)
        // Uses an aspect ratio of 1 when the image data gives none.
        mImageView.setImageDataOrHide(cartData?.imageData, cartData?.imageData?.aspectRatio ?: 1f)

        val mTitleTv = findViewById<ZTextView>(R.id.items_bottom_section_title)
        mTitleTv.setZTextDataDefault(
            ZTextData.create(24, cartData?.titleData, color = R.color.sushi_black)
        )

        val mTitle1Tv = findViewById<ZTextView>(R.id.items_bottom_section_subtitle1)
        mTitle1Tv.setZTextDataDefault(
            ZTextData.create(12, cartData?.subtitleData, color = R.color.sushi_grey_700)
        )

        val mTitle2Tv = findViewById<ZTextView>(R.id.items_bottom_section_subtitle2)
        mTitle2Tv.setZTextDataDefault(
            ZTextData.create(12, cartData?.secondarySubtitleData, color = R.color.sushi_grey_700)
        )

        // The button is shown and filled only when the item has a right button; otherwise it is
        // removed from layout.
        if (cartData?.rightButton != null) {
            findViewById<ZButton>(R.id.items_bottom_section_right_button).run {
                visibility = View.VISIBLE
                setDataWithDefaults(cartData?.rightButton)
            }
        } else {
            findViewById<ZButton>(R.id.items_bottom_section_right_button).run {
                visibility = View.GONE
            }
        }

        // Falls back to grey 100 when getColorFromData returns null or there is no context. The
        // same color is used for the stroke, with zero radius and width, so the result is a flat
        // fill.
        val bgColor =
            context?.getColorFromData(cartData?.snippetBgColor)
                ?: ResourceHelper.getColor(R.color.sushi_grey_100)
        setStrokedBackgroundDefault(
            backgroundColor = bgColor,
            strokeColor = bgColor,
            cornerRadius = 0f,
            strokeWidth = 0
        )
        // Runs after the flag reset, so an item whose timeout has already passed notifies at once
        // instead of waiting for a tick.
        checkAutoRefresh()
        // Registers here as well as on attach, even when the view is not attached yet;
        // onDetachedFromWindow removes it later.
        if ((cartData?.auto_refresh_timeout ?: 0L) > 0) {
            if (PeriodicTaskScheduler.instance == null) {
                PeriodicTaskScheduler.instance = PeriodicTaskScheduler()
            }
            PeriodicTaskScheduler.instance?.listeners?.remove(this)
            if (PeriodicTaskScheduler.instance == null) {
                PeriodicTaskScheduler.instance = PeriodicTaskScheduler()
            }
            PeriodicTaskScheduler.instance?.listeners?.add(this)
        }

        cartData?.rightImage?.let {
            // The right image is shown only when the animation data has a URL; the URL goes
            // through um.I2 before it is loaded.
            if (it.animationData?.url != null) {
                findViewById<View>(R.id.items_bottom_section_right_image)?.visibility =
                    View.VISIBLE
                animationView?.visibility = View.VISIBLE
                animationView?.setAnimationFromUrl(um.I2(it.animationData!!.url!!))
                // A repeat flag of false gives a count of 0; otherwise the given count is used, or
                // the animation loops forever when none is given.
                animationView?.repeatCount =
                    if (it.animationData?.repeat == false) 0 else
                        it.animationData?.repeatCount
                        ?: LottieDrawable
                        .INFINITE
            } else {
                // Animation data without a URL hides the container and the animation view.
                findViewById<View>(R.id.items_bottom_section_right_image)?.visibility = View.GONE
                animationView?.visibility = View.GONE
            }
        } ?: kotlin.run {
            // No right image at all hides them in the same way.
            findViewById<View>(R.id.items_bottom_section_right_image)?.visibility = View.GONE
            animationView?.visibility = View.GONE
        }

        // When no right text is given the view is hidden; a later bind that has text shows it
        // again.
        cartData?.rightText?.let {
            // Right text uses its own color, or green 500 when none resolves, and is centered.
            val mRightTextTv = findViewById<ZTextView>(R.id.items_bottom_section_right_text)
            mRightTextTv?.visibility = View.VISIBLE
            val color = context.getColorFromData(it.color)
            mRightTextTv?.setZTextDataDefault(
                ZTextData.create(
                    43,
                    it,
                    color = color ?: ResourceHelper.getColor(R.color.sushi_green_500)
                )
            )
            findViewById<ZTextView>(R.id.items_bottom_section_right_text)?.gravity = Gravity
                .CENTER
        } ?: kotlin.run {
            findViewById<ZTextView>(R.id.items_bottom_section_right_text)?.visibility = GONE
        }
    }

    // Inflates the layout into this frame before any lookup, so setData and setAnimationPlaying
    // can find the children.
    init {
        inflate(context, R.layout.cart_items_bottom_section, this)
        animationView =
            findViewById<View>(R.id.items_bottom_section_right_image)?.findViewById(R.id.animation_view)

        // Forces the right Lottie view to size_40 in both width and height.
        animationView?.apply {
            layoutParams = layoutParams.apply {
                width = resources.getDimensionPixelOffset(R.dimen.size_40)
                height = resources.getDimensionPixelOffset(R.dimen.size_40)
            }
        }

        // Both click handlers pass cartData as it is when the click happens, not as it was at
        // construction.
        setOnClickListener {
            interaction?.onSectionClicked(cartData)
        }

        findViewById<ZButton>(R.id.items_bottom_section_right_button).setOnClickListener {
            interaction?.onRightButtonClicked(cartData)
        }
    }
}
