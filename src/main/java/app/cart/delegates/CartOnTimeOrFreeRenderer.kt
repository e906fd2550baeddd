/*
 * Binds CartOnTimeOrFreeData into a recycled cart row with a title, subtitle, right label,
 * optional checkbox, know-more link, static or Lottie icon, top tag and an optional bottom
 * container. The renderer's listener reaches the holder once at creation. Each bind stores the
 * data on the holder as cartItem and passes the holder itself to ButtonClickListener and
 * BottomContainerClickListener, so clicks are routed back through the holder. Binding also writes
 * to the data: the first animated run sets animationData.currentState to 1, so later binds of that
 * same object show the finished frame instead of replaying.
 */
package app.cart.delegates

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.cart.billing.holders.ButtonClickListener
import app.cart.billing.holders.CartOnTimeOrFreeViewHolder
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setTextWithMaxLinesDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader
import app.cart.billing.holders.BottomContainerClickListener

class CartOnTimeOrFreeRenderer(
    private val clickListener: CartOnTimeOrFreeViewHolder.CartOnTimeOrFreeClickListener
) : BaseScaleRenderer<CartOnTimeOrFreeData, CartOnTimeOrFreeViewHolder>(
    CartOnTimeOrFreeData::class.java
) {

    /**
     * Each holder keeps the single listener given to the renderer; the per-item state comes later,
     * from bindView.
     */
    override fun createViewHolder(parent: ViewGroup): CartOnTimeOrFreeViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cart_on_time_or_free_v2, parent, false)
        return CartOnTimeOrFreeViewHolder(itemView, clickListener)
    }

    override fun bindView(data: CartOnTimeOrFreeData, holder: CartOnTimeOrFreeViewHolder?) {
        super.bindView(data, holder)
        holder?.apply {
            // The data is stored on the holder before the rest of the bind; the click listeners
            // built below are given the holder, not just the data.
            cartItem = data

            // A bgColor that resolves paints the row a flat color. Otherwise the row gets the
            // universal_ripple_effect drawable, so the background is replaced on each bind either
            // way.
            if (holder.itemView.context.getColorFromData(data.bgColor) != null) {
                itemView.setBackgroundColor(
                    itemView.context.getColorFromData(data.bgColor)
                        ?: ResourceHelper.getColor(R.color.color_transparent)
                )
            } else {
                itemView.background = ResourceHelper.getDrawable(R.drawable.universal_ripple_effect)
            }

            // Only type "checkbox" shows a checkbox. Any other value hides both checkbox views and
            // clears the checkbox and row click listeners, so a recycled checkbox row does not
            // stay tappable.
            when (data.type) {
                "checkbox" -> {
                    (title.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        // The title gets a micro start margin beside the checkbox; the other
                        // branch resets it to dimen_0.
                        marginStart = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    }
                    // The Lottie checkbox plays only when the data asks for it and the listener
                    // reports animation enabled; a null listener counts as disabled because of the
                    // == true check. Otherwise bindCheckbox binds the plain checkbox.
                    if (data.shouldAnimateCheckbox && holder.clickListener?.isPlayAnimationEnabled() == true) {
                        checkBox.visibility = View.GONE
                        animatedCheckBox.visibility = View.VISIBLE
                        animatedCheckBox.setAnimation("checkbox_lottie.json")
                        animatedCheckBox.playAnimation()
                    } else {
                        bindCheckbox(data)
                    }
                }

                else -> {
                    (title.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        marginStart = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                    }
                    checkBox.visibility = View.GONE
                    animatedCheckBox.visibility = View.GONE
                    checkBox.setOnClickListener(null)
                    itemView.setOnClickListener(null)
                }
            }

            // With a top tag the title gets a macro top margin; without one the margin is reset to
            // dimen_0, again for recycled rows.
            if (data.topTagData != null) {
                title.setMarginsFromResourcesDefault(top = R.dimen.sushi_spacing_macro)
            } else {
                title.setMarginsFromResourcesDefault(top = R.dimen.dimen_0)
            }

            // Title and subtitle are both capped at three lines and pass View.GONE as the
            // visibility argument to ZTextData.create; the title uses grey_900 and the subtitle
            // grey_700.
            title.setTextWithMaxLinesDefault(
                ZTextData.create(
                    24,
                    data.title,
                    color = R.color.sushi_grey_900,
                    visibility = View.GONE,
                    maxLines = 3
                )
            )

            subtitle.setTextWithMaxLinesDefault(
                ZTextData.create(
                    12,
                    data.subtitle,
                    color = R.color.sushi_grey_700,
                    visibility = View.GONE,
                    maxLines = 3
                )
            )

            // The right label is styled with red_400 text; its presence also decides the row's
            // start padding in the icon branches below.
            rightLabel.setZTextDataDefault(
                ZTextData.create(
                    textSize = 23,
                    color = R.color.sushi_red_400,
                    textData = data.rightLabel,
                    visibility = View.GONE
                )
            )

            // The let exists only for the early return@let. TextUtils.isEmpty is true for null or
            // "", so a missing link text hides knowMore and skips the rest. Otherwise the text, a
            // color with a red_500 fallback and a ButtonClickListener bound to this holder are
            // set.
            data.knowMore.let { knowMoreData ->
                if (TextUtils.isEmpty(knowMoreData?.text)) {
                    knowMore.visibility = View.GONE
                    return@let
                }

                knowMore.visibility = View.VISIBLE
                knowMore.setLinkText(knowMoreData?.text ?: "")
                knowMore.setLinkColor(
                    knowMore.context.getColorFromData(knowMoreData?.color)
                        ?: ResourceHelper.getColor(R.color.sushi_red_500))
                knowMore.setOnClickListener(
                    ButtonClickListener(holder, knowMoreData)
                )
            }

            // There are three icon cases. A non-empty animation url shows the Lottie view, a null
            // image hides the whole icon container, and any other image shows the static view
            // loaded from image.url.
            if (!data.image?.animationData?.url.isNullOrEmpty()) {
                animatedImage.visibility = View.VISIBLE
                image.visibility = View.GONE
                iconContainer.visibility = View.VISIBLE

                // The animation plays only when playAnimation is set, currentState is null or 0,
                // and the listener reports the checkbox visible. Because currentState is set to 1
                // on the data rather than the view, rebinding the same item, for example after
                // scrolling back, takes the else branch.
                if (data.playAnimation &&
                    (data.image?.animationData?.currentState ?: 0) == 0 &&
                    holder.clickListener?.isCheckboxVisible() == true
                ) {
                    data.image?.animationData?.currentState = 1
                    // The repeat count falls back to 2 when animationData gives none.
                    animatedImage?.setRepeatCount(data.image?.animationData?.repeatCount ?: 2)
                    data.image?.animationData?.url?.let { animatedImage?.setAnimationFromUrl(it) }
                    animatedImage?.playAnimation()
                } else {
                    // A running animation is paused and progress jumps to 1f, the end of the
                    // animation, so the icon shows its finished state without playing.
                    if (animatedImage.isAnimating) {
                        animatedImage.pauseAnimation()
                    }
                    animatedImage.setProgress(1f)
                }

                // With a right label the start padding shrinks to sushi_spacing_mini
                // (sushi_spacing_micro in the static image branch), while top, end and bottom stay
                // at page_side in all four cases.
                if (data.rightLabel != null) {
                    itemView.setPaddingRelative(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    )
                } else {
                    itemView.setPaddingRelative(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    )
                }
            } else if (data.image == null) {
                iconContainer.visibility = View.GONE
            } else {
                animatedImage.visibility = View.GONE
                image.visibility = View.VISIBLE
                iconContainer.visibility = View.VISIBLE

                if (data.rightLabel != null) {
                    itemView.setPaddingRelative(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    )
                } else {
                    itemView.setPaddingRelative(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    )
                }

                ZImageLoader.loadImageSimple(image, data.image?.url)
            }

            holder.topTag.setTagData(data.topTagData, R.color.sushi_red_500, R.color.sushi_white)

            // Inside this apply, leftImage, title, rightButton and bgColor are read from
            // bottomContainerData. apply returns its non-null receiver, so the run block at the
            // end is reached only when bottomContainerData is null.
            data.bottomContainerData?.apply {
                bottomContainer.visibility = View.VISIBLE
                btcLeftImage.setZImageDataOrHideDefault(
                    ZImageData.fromImageData(
                        leftImage
                    )
                )
                // The bottom container title uses the fixed size argument 12 in grey_900, whatever
                // style the title itself carries.
                btcTitle.setZTextDataDefault(
                    ZTextData.create(
                        12,
                        title,
                        color = R.color.sushi_grey_900
                    )
                )

                btcRightButton.setDataWithVisibility(rightButton)

                // type 0 handles the right button, type 1 the whole container
                rightButton?.clickAction?.apply {
                    btcRightButton.setOnClickListener(
                        BottomContainerClickListener(
                            type = 0,
                            action = this,
                            data = data.bottomContainerData,
                            clickListener = holder
                        )
                    )
                } ?: btcRightButton.apply {
                    // This is reached only when rightButton or its clickAction is null. Otherwise
                    // the apply above returns the Unit from setOnClickListener, which is non-null,
                    // so the elvis does not fire.
                    isClickable = false
                }

                // The whole-container listener is set only when an action exists; a container
                // without one has its listener cleared.
                data.bottomContainerData?.clickAction?.apply {
                    bottomContainer.setOnClickListener(
                        BottomContainerClickListener(
                            type = 1,
                            action = this,
                            data = data.bottomContainerData,
                            clickListener = holder
                        )
                    )
                } ?: bottomContainer.setOnClickListener(null)

                // The rounded fill comes from bgColor with a red_050 fallback, and the corner
                // radius from sushi_spacing_micro in pixels.
                bottomContainer.setRoundedBackground(
                    itemView.context.getColorFromData(bgColor) ?: ResourceHelper.getColor(
                        R.color.sushi_red_050
                    ),
                    itemView.context.getPixelOffset(R.dimen.sushi_spacing_micro)
                )
            } ?: run {
                // Hiding it here keeps a recycled row from showing the previous item's bottom
                // container.
                bottomContainer.visibility = View.GONE
            }
        }
    }
}
