/*
 * Inflates a fixed layout into a FrameLayout and binds one V2ImageTextSnippetDataType10 onto it in
 * setData. The title, subtitle, image or Lottie animation, icons, buttons, background and spacing
 * are all set there. Clicks on the whole view or on the right button go through ClickListener to
 * interaction. The bottom button calls onBottomButtonClicked instead. interaction is read when a
 * click happens, so assigning it after setData still takes effect. The Lottie animation is started
 * on attach and cancelled on detach, so it plays only while the view is in a window.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setContinuousIconTextDefault
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.setZTextDataDefault
import lib.common.text.format.internal.helpers.ListUtils
import app.core.state.AppBridgeHolder
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype10.V2ImageTextType10Interaction as ImageTextType10Listener
import app.ui.animation.DataReceiver

class ZV2ImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType10Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType10?> {
    // The views of the inflated layout, looked up by id.
    private val container: android.widget.LinearLayout get() = findViewById(R.id.container)
    /**
     * Each getter calls findViewById on every access instead of caching the view. leftIcon and
     * rightIcon are typed nullable.
     */
    private val image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.image)
    private val lottieImageAnimaation: com.zomato.ui.lib.animation.ZLottieAnimationView get() = findViewById(R.id.lottieImageAnimaation)
    private val title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
    private val subtitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle)
    private val rightAction: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.rightAction)
    private val leftIcon: com.zomato.ui.lib.atom.ZIconFontTextView? get() = findViewById(R.id.leftIcon)
    private val rightIcon: com.zomato.ui.lib.atom.ZIconFontTextView? get() = findViewById(R.id.rightIcon)

    init {
        // The layout must be inflated here before any getter is used, because the getters look up
        // ids among the inflated children.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_10, this)
        // Full width with wrapped height. A parent that adds this view with its own params
        // replaces these.
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Restarts the animation when the view is attached again, for example after a recycled view
     * returns to the screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!lottieImageAnimaation.isAnimating)
            lottieImageAnimaation?.playAnimation()
    }

    /**
     * Stops the animation so it does not keep running while the view is off-screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (lottieImageAnimaation.isAnimating)
            lottieImageAnimaation?.cancelAnimation()
    }

    /**
     * Null data binds nothing and leaves the previous state in place. Non-null data resets
     * visibility for each part, so a rebound view does not keep stale parts.
     */
    override fun setData(data: V2ImageTextSnippetDataType10?) {
        data?.apply {
            rightAction?.setDataWithDefaults(
                rightButton
            )
            // Shown only when rightButton is non-null. For example, a null right_button gives
            // GONE.
            rightAction?.visibility = rightButton?.run {
                View.VISIBLE
            } ?: View.GONE
            // The listener captures this data instance, so a click reports the data bound at that
            // time.
            rightAction?.setOnClickListener(ClickListener(ClickListener.ACTION, this@ZV2ImageTextSnippetType10, this))
            // With a null clickAction, the view is made non-clickable instead of getting a
            // listener.
            if (clickAction != null)
                setOnClickListener(ClickListener(ClickListener.ACTION, this@ZV2ImageTextSnippetType10, this))
            else
                isClickable = false

            // formattedTitle is null when AppBridgeHolder.bridge is null.
            val formattedTitle = AppBridgeHolder.bridge?.let { ListUtils.formatText(it, titleData?.text) }
            // The title is limited to 3 lines, and its text color defaults to sushi_black.
            title?.setZTextDataDefault(
                ZTextData.create(
                    textData = titleData,
                    textAppearanceDefault = 12,
                    formattedText = formattedTitle,
                    textColorDefault = R.color.sushi_black,
                    maxLines = 3,
                    textAlignment = 2
                )
            )

            // A non-empty animation url shows the Lottie view; otherwise the static image is shown.
            imageData?.animationData?.takeIf { it.url?.isNotEmpty() == true }?.let {
                image?.visibility = View.GONE
                lottieImageAnimaation?.run {
                    visibility = View.VISIBLE
                    // takeIf above already required a non-empty url, so the url is non-null here.
                    setAnimationFromUrl(it.url!!)
                    playAnimation()
                }
            } ?: run {
                lottieImageAnimaation?.visibility = View.GONE
                // This fallback also runs when imageData itself is null.
                image?.setImageDataOrHide(imageData, 1f)
            }

            // The this@ label is needed because, inside apply, leftIcon and rightIcon refer to the
            // data's IconData.
            this@ZV2ImageTextSnippetType10.leftIcon?.setIconViewData(leftIcon)
            this@ZV2ImageTextSnippetType10.rightIcon?.setIconViewData(rightIcon)

            // Falls back to sushi_white when bgColor yields no color.
            container.setBackgroundColor(getColorFromData(container.context, bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white))

            // The listener is set even when the button ends up hidden. It passes the bound data.
            findViewById<ZButton>(R.id.button).setOnClickListener {
                interaction?.onBottomButtonClicked(this)
            }
            // Shown only for non-empty text: null or "" hides it. The text color defaults to
            // sushi_red_500, and the suffix and prefix icon codes frame the text.
            if (button != null && button?.text?.isEmpty() == false) {
                findViewById<ZButton>(R.id.button).visibility = View.VISIBLE
                findViewById<ZButton>(R.id.button).setContinuousIconTextDefault(text = button?.text, submitTextColor = getColorFromData(context = context, colorData = button?.color) ?: ContextCompat.getColor(context, R.color.sushi_red_500), actionSubmitTitleDefault = button?.suffixIcon?.code, actionCancelTitleDefault = button?.prefixIcon?.code, iconSizeDefault = context.getPixelOffset(R.dimen.sushi_textsize_300).toFloat())

            }
            else{
                findViewById<ZButton>(R.id.button).visibility = View.GONE
            }

            // The subtitle is bound unconditionally, with no maxLines or color defaults.
            subtitle.setZTextDataDefault(
                ZTextData.create(
                    textData = subtitleData,
                    textAppearanceDefault = 22,
                    textAlignment = 4
                )
            )

            // A missing layoutConfig is replaced by a default LayoutConfigData. Margins go on this
            // view and padding on the inner container.
            setMarginsFromLayoutConfig(layoutConfig ?: LayoutConfigData())
            container.setPaddingFromLayoutConfig(layoutConfig ?: LayoutConfigData())


        }


    }

    /**
     * action selects the behaviour on click. Only ACTION is handled, so any other value makes the
     * click do nothing.
     */
    class ClickListener(
        private val action: Int,
        private val owner: ZV2ImageTextSnippetType10,
        private val type: V2ImageTextSnippetDataType10
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (action) {
                ACTION -> {
                    // Does nothing when no interaction is set.
                    owner.interaction?.onImageTextType7V10ActionClick(type)
                }

            }
        }
        companion object {
            const val ACTION = 1


        }
    }

}
