/*
 * Restaurant card view that inflates its layout once and rebinds it from V2RestaurantCardDataType4
 * on each setData call: title, two subtitles, a bottom row of images with an optional tail button,
 * and up to two visible trailing blocks. Taps on the bottom row and the trailing blocks go to the
 * Type4Interaction held in interaction, and trailing-block taps are reported to the tracking
 * handler first. animateSwipe is separate from binding and keeps animationCount raised while a
 * swipe runs.
 */
package app.rescard.type4

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.core.tracking.trackTrailingBlock
import app.snippet.types.EndRoundOutlineProvider
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTrailingBlock
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setZTextDataDefault

class RestaurantCardType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Type4Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<V2RestaurantCardDataType4> {

    interface Type4Interaction {
        fun onTrailingBlockClicked(action: ActionItemData)
        fun onBottomContainerClicked(action: ActionItemData)
    }

    private var data: V2RestaurantCardDataType4? = null
    /**
     * First visible trailing block from the latest bind; null when no block is visible or
     * trailingBlocks is null.
     */
    var currentTrailingBlock: ZTrailingBlockData? = null
    /**
     * animateSwipe adds one when a slide-out starts and subtracts one when the matching slide-in
     * ends.
     */
    var animationCount = 0

    /**
     * Inflating with this as the parent attaches the layout's children directly, so every
     * findViewById below resolves.
     */
    init {
        inflate(context, R.layout.v2_res_snippet_layout_type_4, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        // Clip images for trailing blocks
        val trailingBlock2BgImage = findViewById<ZTrailingBlock>(R.id.trailing_block_2).findViewById<ImageView>(R.id.bg_image)
        trailingBlock2BgImage.apply {
            // The radius comes from the bridge's macro spacing in pixels and falls back to 0f when
            // the bridge is absent.
            outlineProvider = EndRoundOutlineProvider(app.core.state.AppBridgeHolder.bridge?.getDimensionPx(R.dimen.sushi_spacing_macro)?.toFloat() ?: 0f)
            clipToOutline = true
        }
        
        // Each block holds its own bg_image, so it is looked up inside that ZTrailingBlock, not
        // from the card root.
        val trailingBlock1BgImage = findViewById<ZTrailingBlock>(R.id.trailing_block_1).findViewById<ImageView>(R.id.bg_image)
        trailingBlock1BgImage.apply {
            outlineProvider = EndRoundOutlineProvider(app.core.state.AppBridgeHolder.bridge?.getDimensionPx(R.dimen.sushi_spacing_macro)?.toFloat() ?: 0f)
            clipToOutline = true
        }
    }

    /**
     * Can be called again on the same view; the bottom row and both trailing slots are rebuilt
     * each time.
     */
    override fun setData(data: V2RestaurantCardDataType4) {
        this.data = data

        // Bind Title & Subtitles
        findViewById<ZTextView>(R.id.title).setZTextDataDefault(
            ZTextData.create(
                configId = 38,
                data = data?.title,
                resColor = R.color.sushi_black,
                maxLines = 4
            )
        )

        findViewById<ZTextView>(R.id.subtitle1)?.setZTextDataDefault(
            ZTextData.create(
                configId = 23,
                data = data?.subtitle1,
                resColor = R.color.sushi_grey_800
            )
        )

        findViewById<ZTextView>(R.id.subtitle2)?.setZTextDataDefault(
            ZTextData.create(
                configId = 22,
                data = data?.subtitle2,
                resColor = R.color.sushi_grey_600
            )
        )

        // Handle bottom container (images, then an optional tail button)
        findViewById<LinearLayout>(R.id.bottom_container)?.removeAllViews()
        
        // One rounded image per item, in list order; a null item still gets a view, sized as a
        // square because its aspect ratio defaults to 1.
        data?.bottomContainer?.items?.forEachIndexed { index, image ->
            val imageView = ZRoundedImageView(context).apply {
                // Height is fixed and width scales by aspect ratio: a 40 px height with
                // aspectRatio 1.5 gives 60 by 40 px, truncated by toInt.
                layoutParams = LinearLayout.LayoutParams(
                    (context.getPixelOffset(R.dimen.v2_res_card3_left_image_height) * (image?.aspectRatio ?: 1f)).toInt(),
                    context.getPixelOffset(R.dimen.v2_res_card3_left_image_height)
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
                setMarginsFromResources(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.sushi_spacing_macro, R.dimen.dimen_0)
                setImageDataOrHide(image, 1f)
            }
            findViewById<LinearLayout>(R.id.bottom_container)?.addView(imageView)

            // Images are created fresh on each bind, so when clickAction is null none of them
            // carries an old listener.
            data?.bottomContainer?.clickAction?.let { clickAction ->
                imageView.setOnClickListener {
                    interaction?.onBottomContainerClicked(clickAction)
                }
            }
        }

        // Then add a tail button
        data?.bottomContainer?.tailButton?.let { buttonData ->
            val button = ZButton(context).apply {
                buttonType = 2
                
                // Default to grey if data doesn't specify a color
                if (buttonData.color == null) {
                    // The default is written into the ButtonData object itself, so it stays set on
                    // that data after this bind.
                    buttonData.color = ColorData("grey", "600")
                }

                setDataWithDefaults(buttonData)
                
            }
            findViewById<LinearLayout>(R.id.bottom_container)?.addView(button)
            data?.bottomContainer?.clickAction?.let { clickAction ->
                button.setOnClickListener {
                    interaction?.onBottomContainerClicked(clickAction)
                }
            }
        }

        // Handle trailing blocks
        data?.trailingBlocks?.let { list ->
            // Filter invisible elements and take the first two
            val trailingListVisibleElements = list.filter { it.isVisible }
            // Hidden blocks are dropped first: visibility flags [false, true, true] put data items
            // 1 and 2 into slots 1 and 2; further visible blocks are ignored.
            val firstTrailingBlock = trailingListVisibleElements.getOrNull(0)
            val lastTrailingBlock = trailingListVisibleElements.getOrNull(1)

            // Slot 2 can never show while slot 1 is gone, since both come from the same filtered
            // list.
            findViewById<ZTrailingBlock>(R.id.trailing_block_1).visibility = if (firstTrailingBlock != null) View.VISIBLE else View.GONE
            findViewById<ZTrailingBlock>(R.id.trailing_block_2).visibility = if (lastTrailingBlock != null) View.VISIBLE else View.GONE
            currentTrailingBlock = firstTrailingBlock
            
            // A null block is passed through too, and bindTrailingBlockClick then clears that
            // slot's listeners.
            findViewById<ZTrailingBlock>(R.id.trailing_block_1)?.setData(firstTrailingBlock)
            bindTrailingBlockClick(findViewById<ZTrailingBlock>(R.id.trailing_block_1), firstTrailingBlock)
            
            findViewById<ZTrailingBlock>(R.id.trailing_block_2)?.setData(lastTrailingBlock)
            bindTrailingBlockClick(findViewById<ZTrailingBlock>(R.id.trailing_block_2), lastTrailingBlock)

            // Adjust widths to match
            val secondBlockMaxLen = lastTrailingBlock?.title?.text?.length ?: 0
            val firstBlockMaxLen = firstTrailingBlock?.title?.text?.length ?: 0

            if(secondBlockMaxLen > firstBlockMaxLen) {
                // Title length in characters stands in for width, e.g. 13 versus 7 characters
                // lands here. post delays the copy until queued UI work, normally layout, has run,
                // so block 1 has a real pixel width instead of 0.
                findViewById<ZTrailingBlock>(R.id.trailing_block_2)?.post {
                    val box = findViewById<ZTrailingBlock>(R.id.trailing_block_1)?.width ?: 0
                    val params = findViewById<ZTrailingBlock>(R.id.trailing_block_2)?.layoutParams
                    params?.width = box
                    findViewById<ZTrailingBlock>(R.id.trailing_block_2)?.layoutParams = params
                }
            } else {
                // For a title that is not longer, equal lengths included, block 2 copies block 1's
                // layout-param width as is, which may be WRAP_CONTENT rather than pixels.
                val params = findViewById<ZTrailingBlock>(R.id.trailing_block_2).layoutParams
                params.width = findViewById<ZTrailingBlock>(R.id.trailing_block_1).layoutParams.width
                findViewById<ZTrailingBlock>(R.id.trailing_block_2).layoutParams = params
            }
        } ?: run {
                // Runs when trailingBlocks is null; an empty list goes through the branch above
                // and ends in the same state.
                currentTrailingBlock = null
                findViewById<ZTrailingBlock>(R.id.trailing_block_1).visibility = View.GONE
                findViewById<ZTrailingBlock>(R.id.trailing_block_2).visibility = View.GONE
        }
    }

    /**
     * The block's root frame and its background image get the same handler; with no block or no
     * click action, both listeners are removed.
     */
    fun bindTrailingBlockClick(view: View?, trailingBlock: ZTrailingBlockData?) {
        // Blocks without a click action have their listeners cleared.
        if (trailingBlock?.clickAction == null) {
            view?.findViewById<FrameLayout>(R.id.trailing_block_root)?.setOnClickListener(null)
            view?.findViewById<ZRoundedImageView>(R.id.bg_image)?.setOnClickListener(null)
            return
        }

        val root = view?.findViewById<FrameLayout>(R.id.trailing_block_root)
        root?.setOnClickListener {
            app.core.state.AppBridgeHolder.bridge?.trackingHandler?.trackTrailingBlock(trailingBlock)
            interaction?.onTrailingBlockClicked(trailingBlock?.clickAction!!)
        }

        val bgImageClickable = view?.findViewById<ZRoundedImageView>(R.id.bg_image)
        bgImageClickable?.setOnClickListener {
            app.core.state.AppBridgeHolder.bridge?.trackingHandler?.trackTrailingBlock(trailingBlock)
            interaction?.onTrailingBlockClicked(trailingBlock?.clickAction!!)
        }
    }

    /**
     * Slides the target by [distance], invokes [doOnEnd], then brings it back in from the opposite side
     * @param target target view
     * @param distance how far to move from the starting position in pixels
     * @param toLeft true if the swipe animates to the left
     * @param doOnEnd called when the first part of the animation is over
     */
    fun animateSwipe(target: View, distance: Int, toLeft: Boolean, doOnEnd: () -> Unit) {
        // The swipe starts from the current translation, not 0: initialX 10, distance 100 and
        // toLeft give toX0 = -90.
        val initialX = target.translationX
        val toX0 = if (toLeft) initialX - distance else initialX + distance

        val animation1 = ObjectAnimator.ofFloat(
            target,
            View.TRANSLATION_X,
            initialX,
            toX0,
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    animationCount++
                }
                override fun onAnimationEnd(animation: Animator) {
                    // doOnEnd runs while the view is displaced and before the return slide starts,
                    // so content can change at that moment.
                    doOnEnd()
                    val initialX2 = target.translationX
                    // The return slide jumps to the far side and glides back: from -90, toX1 = -90
                    // + 200 = 110 and toInitialX = -90 + 100 = 10, the starting offset.
                    val toX1 = if (toLeft) initialX2 + distance + distance else initialX2 - distance - distance
                    val toInitialX = if (toLeft) target.translationX + distance else target.translationX - distance
                    ObjectAnimator.ofFloat(
                        target,
                        View.TRANSLATION_X,
                        toX1,
                        toInitialX,
                    ).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) = Unit
                            override fun onAnimationEnd(animation: Animator) {
                                animationCount--
                            }
                            override fun onAnimationCancel(animation: Animator) = Unit
                            override fun onAnimationRepeat(animation: Animator) = Unit
                        })
                    }.setDuration(80).start()
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }.setDuration(80).start()
    }
}
