/*
 * Renders one type 5 pager page: a card with five text rows, a right info container with an
 * optional fill and border, and either a Lottie animation or a static image. setData stores the
 * item in itemData before filling the views. The window hooks read the animation state through
 * that field, so attaching to a window replays an animation that has not yet run, and detaching
 * cancels it. The shared listener marks the state finished when playback ends.
 */
package app.viewpager.type5

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.snippets.viewpager.base.BaseViewPagerItemView
import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.viewpager.type5.ViewPagerSnippetType5ItemData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ViewPagerType5ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseViewPagerItemView<ViewPagerSnippetType5ItemData>(context, attrs, defStyle) {

    /**
     * This is the Lottie progress used when animate is false; 1f holds the animation on its final
     * frame instead of playing it.
     */
    private val progress = 1f
    /**
     * Every playAnimation call here uses this one listener, and it writes into the current item's
     * animation data through the animationData getter.
     */
    private val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // mark the animation as finished
            animationData?.currentState = 2
        }
    }
    private var cornerRadius: Float = 0f
    private var borderStrokeWidth: Int = 0
    var itemData: ViewPagerSnippetType5ItemData? = null

    /**
     * This is null when no item is bound or when the item has no image or animation data; in that
     * case the window hooks do nothing.
     */
    private val animationData
        get() = itemData?.imageData?.animationData

    init {
        // The layout is inflated without attaching, given a white background rounded by
        // corner_radius_base, and then added as a child. The corner radius and stroke width are
        // read once here and reused on every bind.
        val view = LayoutInflater.from(context).inflate(R.layout.item_viewpager_type5, this, false)
        cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        borderStrokeWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        view.setRoundedBackground(
            resources.getColor(R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        )
        this.addView(view)
    }

    private fun setImageData(data: ImageData?) {
        // Animation data takes precedence. When it is present, the Lottie view is configured and
        // shown, and the method returns without touching the static image view.
        data?.animationData?.let { animData ->
            resetAnimation()
            findViewById<ZLottieAnimationView>(R.id.lottieAnimationView).apply {
                // A null repeat counts as true; a null repeatCount then means loop forever, and
                // repeat set to false gives a count of 0, a single run.
                repeatCount = if (animData.repeat != false) {
                    animData.repeatCount ?: LottieDrawable.INFINITE
                } else {
                    0
                }
                repeatMode = LottieDrawable.RESTART
                // A bundled asset name wins over a url; with neither, no composition is loaded.
                animData.imageName?.run {
                    setAnimation(this)
                } ?: run {
                    animData.url?.run {
                        this@apply.setAnimationFromUrl(this)
                    }
                }
                // A null animate counts as true. Listeners are cleared first so that only one copy
                // of animatorListener is attached before playing.
                if (animData.animate != false) {
                    findViewById<ZLottieAnimationView>(R.id.lottieAnimationView).apply {
                        removeAllAnimatorListeners()
                        addAnimatorListener(animatorListener)
                        playAnimation()
                    }
                } else {
                    progress = this@ViewPagerType5ItemView.progress
                }
                visibility = VISIBLE
            }
            return
        }

        // Without animation data, any running animation is cancelled and the image view is set
        // from data, with a transparent fallback color and CENTER scaling.
        resetAnimation()
        findViewById<ZRoundedImageView>(R.id.image).setZImageDataOrHideDefault(
            ZImageData.fromImageData(
                data,
                fallBackColorRes = R.color.color_transparent,
                type = ImageView.ScaleType.CENTER
            )
        )
    }

    private fun setRightInfoContainerBg(data: ViewPagerSnippetType5ItemData) {

        // If bgColor2 does not resolve, the container's background is cleared. Otherwise the
        // border falls back to the fill color: when bgColor2 resolves but borderColor2 does not,
        // fill and border share one color, so no separate border shows.
        val backgroundColor = getColorFromData(context, data.bgColor2)
        if (backgroundColor == null) {
            findViewById<LinearLayout>(R.id.rightInfoContainer).background = null
            return
        }
        val borderColor = getColorFromData(context, data.borderColor2) ?: backgroundColor
        findViewById<LinearLayout>(R.id.rightInfoContainer).setStrokedBackgroundDefault(
            backgroundColor,
            cornerRadius,
            borderColor,
            borderStrokeWidth
        )
    }

    /**
     * Removing the listeners before cancelling stops the listener from an earlier bind from
     * staying on the Lottie view. This runs at the start of every setImageData and on detach.
     */
    fun resetAnimation() {
        findViewById<ZLottieAnimationView>(R.id.lottieAnimationView).apply {
            removeAllAnimatorListeners()
            cancelAnimation()
        }
    }

    /**
     * Playback restarts only while currentState is 0. An animation that animatorListener has
     * already marked 2 stays still when the view is attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animationData?.run {
            // restart the animation only if it has not run yet
            if (currentState == 0) {
                findViewById<ZLottieAnimationView>(R.id.lottieAnimationView).apply {
                    removeAllAnimatorListeners()
                    addAnimatorListener(animatorListener)
                    playAnimation()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetAnimation()
    }

    override fun setData(data: ViewPagerSnippetType5ItemData?) {
        data ?: return
        // The item is stored first so that animationData and the window hooks see it before
        // setImageData starts playback.
        itemData = data

        findViewById<ZTextView>(R.id.title).setZTextDataDefault(
            ZTextData.create(
                textSize = 23,
                spannableData = data.titleData
            )
        )
        findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(
            ZTextData.create(
                textSize = 13,
                colorResId = R.color.sushi_grey_700,
                spannableData = data.subtitleData
            )
        )
        findViewById<ZTextView>(R.id.subtitle2).setZTextDataDefault(
            ZTextData.create(
                textSize = 39,
                spannableData = data.subtitle2Data
            )
        )
        findViewById<ZTextView>(R.id.subtitle3).setZTextDataDefault(
            ZTextData.create(
                textSize = 32,
                spannableData = data.subtitle3Data
            )
        )
        findViewById<ZTextView>(R.id.subtitle4).setZTextDataDefault(
            ZTextData.create(
                textSize = 13,
                spannableData = data.subtitle4Data
            )
        )
        setRightInfoContainerBg(data)
        setImageData(data.imageData)
    }
}
