/*
 * Renders one image-text card made of a Lottie animation or a static image, an optional font icon,
 * a title, a coloured badge, a tag, and an optional background and alpha. setData stores the data
 * and then sets every part. It hides or resets whatever the data leaves out, so a reused view
 * shows nothing from earlier data. The animation state lives on the data's AnimationData: the
 * shared animatorListener sets currentState to 2 when a run ends, and onPrimaryAction plays only
 * while it is 0, so a finished animation is not replayed. onSecondaryAction stops playback without
 * touching that state, and clicks go to the optional interaction with the current data.
 */
package ui.snippet.imagetextv2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.animation.DataReceiver
import app.ui.rv.snippets.SnippetActionCallbacks
import com.zomato.ui.lib.R
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.image.AnimationData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * With a null interaction, clicks have no effect; cornerRadiusDimen is resolved once in init into
 * the radius used by the badge outline and by rounded backgrounds.
 */
class ImageTextType7V2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType7V2Interaction? = null,
    val cornerRadiusDimen: Int = R.dimen.corner_radius_micro
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataReceiver<ZV2ImageTextSnippetDataType7?>, SnippetActionCallbacks {

    private val defaultAlpha = 1f
    private val defaultProgress = 1f
    /**
     * Set only by setData with non-null data, so the click listener and animationData see null
     * before the first such call.
     */
    protected var snippetData: ZV2ImageTextSnippetDataType7? = null
    private var cornerRadius: Float = 0f
    private val titlePaddingTop: Int
    private val iconPaddingTop: Int
    /**
     * Shared by every playAnimation call in this view, and each caller removes all listeners
     * first, so it is attached at most once.
     */
    private val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            animationData?.currentState = 2
        }
    }

    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_7, this)
        // snippetData is read when the click happens, not when the listener is set, so the latest
        // stored data is passed.
        setOnClickListener { interaction?.onImageTextType7V2Click(snippetData) }
        cornerRadius = resources.getDimensionPixelOffset(cornerRadiusDimen).toFloat()

        titlePaddingTop = resources.getDimensionPixelOffset(R.dimen.spacing_between_3dp)
        iconPaddingTop = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        findViewById<View>(R.id.badge).apply {
            // Clips the badge to a rounded rectangle of its current size using cornerRadius, and
            // clipToOutline is switched on from inside getOutline.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    view?.run {
                        outline?.setRoundRect(Rect(0, 0, width, height), cornerRadius)
                        clipToOutline = true
                    }
                }
            }
        }
    }

    override fun onPrimaryAction() {
        // Play the animation only while it is still in its initial state.
        if (animationData?.currentState == 0) {
            findViewById<ZLottieAnimationView>(R.id.lottieAnimationView).apply {
                // Removing before adding keeps animatorListener from being registered twice when
                // this runs repeatedly.
                removeAllAnimatorListeners()
                addAnimatorListener(animatorListener)
                playAnimation()
            }
        }
    }

    override fun onSecondaryAction() {
       resetAnimation()
    }

    /**
     * Listeners are removed before cancelAnimation so the cancel never reaches animatorListener,
     * which would otherwise mark the current data's animation state as 2.
     */
    fun resetAnimation() {
        with(findViewById<ZLottieAnimationView>(R.id.lottieAnimationView)) {
            removeAllAnimatorListeners()
            cancelAnimation()
        }
    }

    /**
     * Null data is ignored and leaves the view as it was.
     */
    override fun setData(data: ZV2ImageTextSnippetDataType7?) {
        data?.let {
            snippetData = it

            val animationData = it.imageData?.animationData

            if (animationData != null) {
                findViewById<ImageView>(R.id.image).visibility = View.GONE
                // snippetData already holds the new data here, so the reset below must drop
                // listeners before cancelling; otherwise the old run's cancel would set the new
                // data's state to 2.
                findViewById<ZLottieAnimationView>(R.id.lottieAnimationView).let { lottieAnimationView ->

                    // cancel prev if any
                    resetAnimation()
                    lottieAnimationView.visibility = View.VISIBLE

                    val params = lottieAnimationView.layoutParams
                    // Width and height arrive as strings: "48" becomes 48 pixels, while null or a
                    // non-number such as "48dp" falls back to size_24.
                    params.width = animationData.width?.let { width ->
                        width.toIntOrNull()
                    }
                        ?: lottieAnimationView.resources.getDimensionPixelOffset(R.dimen.size_24)
                    params.height = animationData.height?.let { height ->
                        height.toIntOrNull()
                    }
                        ?: lottieAnimationView.resources.getDimensionPixelOffset(R.dimen.size_24)
                    lottieAnimationView.layoutParams = params

                    // repeat count of animation
                    lottieAnimationView.repeatCount = if (animationData.repeat != false) {
                        // When repeat is null or true, a missing repeatCount becomes -1. A repeat
                        // value of false passes 0, a single run.
                        animationData.repeatCount ?: -1
                    } else {
                        0
                    }
                    lottieAnimationView.repeatMode = ValueAnimator.RESTART

                    // url or file name of animation
                    val imageName = animationData.imageName
                    val url = animationData.url
                    // imageName wins when both are set, and if neither is set no animation source
                    // is assigned.
                    when {
                        imageName != null -> {
                            lottieAnimationView.setAnimation(imageName)
                        }
                        url != null -> {
                            lottieAnimationView.setAnimationFromUrl(url)
                        }
                    }

                    // With animate null or true the animation plays at once. With false it shows
                    // progress 1f, the last frame, without attaching the listener, so currentState
                    // keeps its value.
                    if (animationData.animate != false) {
                        lottieAnimationView.apply {
                            removeAllAnimatorListeners()
                            addAnimatorListener(animatorListener)
                            playAnimation()
                        }
                    } else {
                        lottieAnimationView.progress = defaultProgress
                    }

                    // Only the title's top padding changes: titlePaddingTop when an animation is
                    // shown, iconPaddingTop when the static image is shown.
                    findViewById<ZTextView>(R.id.title)
                        .setPadding(
                            findViewById<ZTextView>(R.id.title).paddingLeft,
                            titlePaddingTop,
                            findViewById<ZTextView>(R.id.title).paddingRight,
                            findViewById<ZTextView>(R.id.title).paddingBottom
                        )
                }
            } else {
                findViewById<ZLottieAnimationView>(R.id.lottieAnimationView).visibility =
                    View.GONE
                findViewById<ZTextView>(R.id.title)
                    .setPadding(
                        findViewById<ZTextView>(R.id.title).paddingLeft,
                        iconPaddingTop,
                        findViewById<ZTextView>(R.id.title).paddingRight,
                        findViewById<ZTextView>(R.id.title).paddingBottom
                    )
                // Stops any earlier run on the now hidden Lottie view.
                resetAnimation()
                findViewById<ImageView>(R.id.image).apply {
                    visibility = View.VISIBLE
                    setZImageDataOrHideDefault(snippetData?.imageData)
                }
            }

            // An empty icon string counts as absent and hides the icon. The size goes through
            // textSize, which TextView reads as sp, and a null size or colour leaves the value
            // from earlier data in place.
            it.iconData?.icon?.takeIf { iconFontText -> iconFontText.isNotEmpty() }.let { iconFontText ->
                findViewById<ZIconFontTextView>(R.id.icon).apply {
                    if (iconFontText != null) {
                        text = iconFontText
                        it.iconData?.size?.let { size -> textSize = size.toFloat() }
                        it.iconData?.getColor(context)?.let { color -> setTextColor(color) }
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }

            findViewById<ZTextView>(R.id.title).setZTextDataDefault(it.titleData)

            // The badge shows only when it is present and its colour resolves; in every other case
            // it is hidden.
            it.badge?.let { badge ->
                context.getColorFromData(badge.badgeColor)?.let { color ->
                    findViewById<View>(R.id.badge).apply {
                        setBackgroundColor(color)
                        visibility = View.VISIBLE
                    }
                 } ?: run {
                    findViewById<View>(R.id.badge).visibility = View.GONE
                }
            } ?: run {
                findViewById<View>(R.id.badge).visibility = View.GONE
            }

            findViewById<ZTag>(R.id.tag).setZTagDataWithVisibility(it.tagData)

            // Background color of the complete View
            it.bgColor?.let { bg_color ->
                bg_color.getColor(context).let { color ->
                    if (it.bgRounded) {
                        // bgRounded chooses a background rounded by cornerRadius over a plain
                        // colour, and when bgColor is missing the background is removed instead.
                        setRoundedBackground(color, cornerRadius)
                    } else {
                        setBackgroundColor(color)
                    }
                }
            } ?: run {
                background = null
            }

            // A missing alpha resets to 1f, so a card dimmed by earlier data does not stay dimmed
            // on reuse.
            it.alpha?.let { alpha ->
                this@ImageTextType7V2View.alpha = alpha
            } ?: run {
                this@ImageTextType7V2View.alpha = defaultAlpha
            }
        }
    }

    /**
     * Derived from snippetData on each read, so it follows whatever setData stored last.
     */
    private val animationData: AnimationData?
        get() = snippetData?.imageData?.animationData
}
