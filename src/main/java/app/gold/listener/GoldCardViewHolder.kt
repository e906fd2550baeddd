/*
 * Shows one gold card: a title and subtitle with a save amount filled in, an optional link button,
 * left and right images or Lottie animations, and an optional visit progress block. bind stores
 * the order state in orderData, which click listeners, the animation callback and text replacement
 * all read later. Each side's animation moves through states 0 (new), 1 (loaded), 2 (played):
 * bindImage loads at 0, onPrimaryAction plays at 1, and the animator listener marks 2. Clicks are
 * reported to GoldActionListener with the action, the fixed position and the save price.
 */
package app.gold.listener

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.utils.ListUtils
import app.ui.rv.snippets.SnippetActionCallbacks
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getAccentColor
import com.zomato.ui.lib.utils.getSecondaryTextColor
import com.zomato.ui.lib.utils.setGradientColors
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class GoldCardViewHolder(
    itemView: View,
    private val actionListener: GoldActionListener?,
    private val position: Int
) : RecyclerView.ViewHolder(itemView), SnippetActionCallbacks {

    /* get views*/
    private val titleView = itemView.findViewById<ZTextView>(R.id.title)
    private val subtitleView = itemView.findViewById<ZTextView>(R.id.subtitle)
    private val actionButton = itemView.findViewById<ZLinkButton>(R.id.action_button)
    private val leftImageContainer = itemView.findViewById<ViewGroup>(R.id.left_image)
    private val rightImageContainer = itemView.findViewById<ViewGroup>(R.id.right_image)
    /**
     * Both containers hold children with the same ids, so each image and animation view is looked
     * up inside its own container.
     */
    private val leftImage = leftImageContainer?.findViewById<ZRoundedImageView>(R.id.image)
    private val rightImage = rightImageContainer?.findViewById<ZRoundedImageView>(R.id.image)
    private val leftAnimation = leftImageContainer?.findViewById<ZLottieAnimationView>(R.id.animation_view)
    private val rightAnimation = rightImageContainer?.findViewById<ZLottieAnimationView>(R.id.animation_view)

    private val visitProgressContainer = itemView.findViewById<View>(R.id.visit_progress_container)
    private val visitBgProgressBar = itemView.findViewById<ProgressBar>(R.id.visit_bg_progress_bar)
    private val visitProgressBar = itemView.findViewById<ProgressBar>(R.id.visit_progress_bar)
    private val visitProgressTitle = itemView.findViewById<ZTextView>(R.id.visit_progress_title)
    private val visitProgressSubtitle = itemView.findViewById<ZTextView>(R.id.visit_progress_subtitle)

    /**
     * Set by bind and read by every listener, so clicks and animation callbacks act on the most
     * recently bound state.
     */
    var orderData : OrderGoldStateData? = null
    /**
     * Combined with the button's own isActionDisabled flag in bind; either one can disable the
     * button.
     */
    var enabled: Boolean = true

    private val animatorListener = object :
        Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator?) {}
        // Marks both sides as played whichever animation ended, since one listener serves both
        // views.
        override fun onAnimationEnd(p0: Animator?) {
            // state 2: animation has been played
            orderData?.stateData?.cardData?.rightImageData?.animationData?.currentState = 2
            orderData?.stateData?.cardData?.leftImageData?.animationData?.currentState = 2
        }
        override fun onAnimationCancel(p0: Animator?) {}
        override fun onAnimationRepeat(p0: Animator?) {}
    }

    /**
     * Builds a new TextData so the replacement does not change the bound data; for example "Save
     * @@" with savePrice "50" becomes "Save 50".
     */
    private fun replaceSaveAmount(data: TextData?) : TextData? {
        if (data == null) return null
        val processedData = TextData(data.text, data.color, data.font, data.prefixIcon, data.suffixIcon, data.bg_color)
        processedData.text = data.text?.replace("@@", ListUtils.nullToEmpty(orderData?.stateData?.savePrice))
        return processedData
    }

    /**
     * Plays only an animation in state 1 and moves it to 2; any other state jumps straight to the
     * last frame, so a rebound card shows the finished animation without replaying it.
     */
    private fun playAnimation(isRight: Boolean) {
        val animationView = if (isRight) { rightAnimation } else { leftAnimation }
        val animationData = if (isRight) {
            orderData?.stateData?.cardData?.rightImageData?.animationData
        } else {
            orderData?.stateData?.cardData?.leftImageData?.animationData
        }
        // state 1: animation loaded but not yet played
        if (animationData?.currentState == 1) {
            animationData.currentState = 2
            animationView?.playAnimation()
        } else {
            animationView?.setProgress(1f)
        }
    }

    /**
     * orderData must be assigned first because replaceSaveAmount and bindImage read it rather than
     * the parameter.
     */
    fun bind(data: OrderGoldStateData?) {
        this.orderData = data

        setZTextDataDefault(titleView, ZTextData.Companion.create(24, replaceSaveAmount(data?.stateData?.cardData?.titleData), null, null, null, null, null, android.R.attr.textColorPrimary))
        setZTextDataDefault(subtitleView, ZTextData.Companion.create(21, replaceSaveAmount(data?.stateData?.cardData?.subtitleData), null, null, null, null, null, android.R.attr.textColorSecondary))

        val actionItemData = data?.stateData?.cardData?.buttonData
        // The button is shown only when its text is non-empty; otherwise it is hidden.
        actionButton?.takeIf { actionItemData?.text.isNullOrEmpty().not() }?.apply {
            actionItemData?.let { nonNullActionItemData ->
                setLinkText(nonNullActionItemData.text)
                setDrawableEnd(nonNullActionItemData.suffixIcon?.code)

                val isEnabled = enabled && (nonNullActionItemData.isActionDisabled != 1)
                isEnabled.also {
                    this.isEnabled = it
                    isClickable = it
                }
                context?.run {
                    // Enabled buttons use the accent colour and disabled ones the secondary text
                    // colour.
                    setLinkColor(if (isEnabled) getAccentColor(this) else getSecondaryTextColor())
                }
            }
            visibility = View.VISIBLE
        } ?: actionButton?.apply {
            visibility = View.GONE
        }

        bindImage(true)
        bindImage(false)

        // The progress block is shown only when grid progress data exists; otherwise the whole
        // container is hidden.
        data?.stateData?.cardData?.gridProgressBarData?.let { gridData ->

            gridData.progressBarData?.let { progressData ->
                visitProgressBar?.progress = progressData.totalProgress ?: 0
                // The server's progress colours are passed along with the gold light and dark
                // gradient resources as the alternative list.
                visitProgressBar?.setGradientColors(
                    progressData.progressColors,
                    listOf(
                        ResourceHelper.getColor(R.color.gold_light_gradient),
                        ResourceHelper.getColor(R.color.gold_dark_gradient)
                    )
                )

                visitBgProgressBar?.setGradientColors(
                    progressData.bgColorData?.run { listOf(this) } ?: emptyList(),
                    listOf(ResourceHelper.getColor(R.color.sushi_grey_200))
                )
            }

            setZTextDataDefault(visitProgressTitle, ZTextData.Companion.create(35, gridData.titleData, null, null, null, null, null, android.R.attr.textColorPrimary))
            setZTextDataDefault(visitProgressSubtitle, ZTextData.Companion.create(11, gridData.subtitleData, null, null, null, null, null, android.R.attr.textColorSecondary))

            visitProgressContainer?.visibility = View.VISIBLE
        } ?: run {
            visitProgressContainer?.visibility = View.GONE
        }

        // The whole card is clickable only when it has a click action.
        itemView.isClickable = data?.stateData?.cardData?.clickAction != null
    }

    /**
     * An animation URL takes precedence over a static image URL; with neither, the whole side
     * container is hidden.
     */
    private fun bindImage(isRight: Boolean) {
        val imageContainer = if (isRight) { rightImageContainer } else { leftImageContainer }
        val imageView = if (isRight) { rightImage } else { leftImage }
        val animationView = if (isRight) { rightAnimation } else { leftAnimation }

        val imageData = if (isRight) {
            orderData?.stateData?.cardData?.rightImageData
        } else {
            orderData?.stateData?.cardData?.leftImageData
        }

        if (imageData?.animationData?.run { url.isNullOrEmpty().not() } == true) {
            imageData?.animationData?.let {
                // load the animation only once, from its initial state 0
                if (it.currentState == 0) {
                    it.currentState = 1
                    animationView?.setAnimationFromUrl(ListUtils.nullToEmpty(it.url))
                }
            }
            imageView?.visibility = View.GONE
            animationView?.visibility = View.VISIBLE
            imageContainer?.visibility = View.VISIBLE
        } else if (imageData?.url.isNullOrEmpty().not()) {
            setImageDataDefault(imageView, imageData)
            imageView?.visibility = View.VISIBLE
            animationView?.visibility = View.GONE
            imageContainer?.visibility = View.VISIBLE
        } else {
            imageContainer?.visibility = View.GONE
        }
    }

    /**
     * Listeners are attached once here and read orderData when they fire, so they keep working
     * across rebinds without being set again.
     */
    init {
        actionButton?.setTextViewType(22)
        actionButton?.setOnClickListener {
            notifyActionClicked(this, orderData?.stateData?.cardData?.buttonData?.clickAction)
        }
        itemView.setOnClickListener {
            // The card action is reported 200 ms after the tap, using whatever orderData holds at
            // that time.
            it?.postDelayed({
                notifyActionClicked(this, orderData?.stateData?.cardData?.clickAction)
            }, 200)
        }

        rightAnimation?.addAnimatorListener(animatorListener)
        leftAnimation?.addAnimatorListener(animatorListener)
    }

    /**
     * Plays both sides; a side that is not yet loaded or was already played is set to its last
     * frame instead.
     */
    override fun onPrimaryAction() {
        playAnimation(true)
        playAnimation(false)
    }

    override fun onSecondaryAction() {}

    /**
     * Uses the position passed at construction, not the holder's adapter position.
     */
    private fun notifyActionClicked(goldCardViewHolder: GoldCardViewHolder, actionData: ActionItemData?) {
        goldCardViewHolder.actionListener?.onGoldActionButtonClicked(
            GoldActionData(actionData, position, ListUtils.nullToEmpty(goldCardViewHolder.orderData?.stateData?.savePrice))
        )
    }
}
