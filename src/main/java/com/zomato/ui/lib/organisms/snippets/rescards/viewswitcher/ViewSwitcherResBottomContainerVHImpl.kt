/*
 * Drives a ViewSwitcher that alternates between two child views, each showing one bottom-container
 * entry of a restaurant card. A ViewSwitcherAnimHandler is built on first use and given this
 * object as its WalletViewModel. updateAnimData filters the card's bottom entries into a
 * ViewSwitcherAnimContainer and binds it to that handler. bindContainer fills a child view from
 * one entry, and updateBackground recolours the switcher. currentColor carries the last background
 * colour between updateBackground calls, so colour changes can be animated.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.ViewSwitcher
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.AnimationComponent
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.SwitchAnimData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.AnimHandler
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.rescard.data.HasBottomImageSubtitles
import app.restaurant.cart.switcher.AnimDataHolder as BaseAnimDataHolder
import app.rescard.data.switcher.ColorUpdateListener
import app.rescard.data.switcher.WalletViewModel
import app.switcher.TextValueListener
import app.switcher.ViewSwitcherAnimHandler
import app.ui.rv.snippets.SnippetActionCallbacks

class ViewSwitcherResBottomContainerVHImpl(
    val viewSwitcher: ViewSwitcher,
    val views: Pair<View, View>,
    val switchAnimData: SwitchAnimData
): WalletViewModel {

    /**
     * Last background colour applied. It is null until the first updateBackground call, so that
     * first colour is set directly with no animation.
     */
    var currentColor: Int? = null

    /**
     * Lazy, so the handler is built only on the first getAnimHandler call, after the constructor
     * has stored the switcher, views and animation data it needs.
     */
    private val switchAnimHandler : Lazy<ViewSwitcherAnimHandler<ResBottomContainer>>  = lazy {
        return@lazy ViewSwitcherAnimHandler(switchAnimData, viewSwitcher, views, this)
    }

    /**
     * Looks up the switcher and its two children by id. Both slide animations run 500 ms with an
     * overshoot interpolator, with 3300 ms between switches.
     */
    constructor(view: View): this(
        view.findViewById(R.id.view_switcher),
        Pair(view.findViewById(R.id.first_view),
            view.findViewById(R.id.second_view)),
        SwitchAnimData(
            AnimationComponent(animationLayout = R.anim.slide_in_bottom, durationMillis = 500,
                interpolator = OvershootInterpolator()
            ),
            AnimationComponent(animationLayout = R.anim.slide_out_top, durationMillis = 500,
                interpolator = OvershootInterpolator()
            ),
            durationInBetween = 3300L,
        )
    )

    fun getAnimHandler(): AnimHandler<ResBottomContainer> {
       return switchAnimHandler.value
    }

    /**
     * Null data does nothing. A missing bgColor falls back to a default ColorData. Example: with
     * currentColor red and a blue target, it animates red to blue over 500 ms. With currentColor
     * null, or equal to the target, the colour is set at once.
     */
    override fun updateBackground(data: Any?, viewSwitcher: View) {
        (data as ResBottomContainer?)?.let {
            val bgColor = getColorFromData(
                viewSwitcher.context,
                it.bgColor ?: ColorData("teal", "100")
            )?.toInt()

            bgColor?.let { color ->
                if (currentColor != null && currentColor != color) {
                    val colorAnimation: ValueAnimator = ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        currentColor,
                        bgColor
                    )

                    colorAnimation.duration = 500 // milliseconds

                    // Applying each animated frame to the view is left to ColorUpdateListener,
                    // which receives both this object and the switcher.
                    colorAnimation.addUpdateListener(ColorUpdateListener(this, viewSwitcher))

                    colorAnimation.start()
                } else {
                    viewSwitcher.setBackgroundColor(color)
                }
                // Stored as soon as the animation starts, so the next call compares against the
                // target colour, not the value currently on screen.
                currentColor = bgColor
            }
        }
    }

    override fun pushAnimContainer(data: ViewSwitcherAnimContainer<ResBottomContainer>) {
        getAnimHandler().bindData(data)
    }

    override fun getBottomContainerHandler(): SnippetActionCallbacks {
        return getAnimHandler()
    }

    override fun getContainerAnimHandler(): TextValueListener {
        return getAnimHandler()
    }

    /**
     * When data is null, or the view is null, execution falls through to hide both the view and
     * the switcher. The early return at the end of the bound branch skips that hiding.
     */
    override fun bindContainer(view: View?, data: Any?, viewSwitcher: View) {
        (data as ResBottomContainer?)?.let { container ->

            view?.let {

                val title = view.findViewById<ZTextView>(R.id.bottom_container_title)
                val image = view.findViewById<ZRoundedImageView>(R.id.bottom_container_image)
                val icon = view.findViewById<ZIconFontTextView>(R.id.bottom_container_icon)

                if (title != null) {
                    val titleData = container.titleData
                    // Writes a default colour into the container's own titleData when none is set.
                    // This changes the shared data object, not a copy.
                    titleData?.color = titleData?.color ?: ColorData("teal", "500")
                    title.setZTextDataDefault(ZTextData.create(12, titleData))
                }
                icon.setIconViewData(container.iconData)

                image?.apply {
                    // Width is the image-height dimension times aspectRatio, which defaults to 1.
                    // For example, a 40 px height with aspect 1.5 gives a 60 × 40 px image.
                    layoutParams = LinearLayout.LayoutParams(
                        (
                                context.getPixelOffset(R.dimen.v2_res_card_left_image_height)
                                        * (container.imageData?.aspectRatio ?: 1.0f)
                                ).toInt(),
                        context.getPixelOffset(R.dimen.v2_res_card_left_image_height),
                    )
                }

                // The image and its start margin appear only when a URL is present. Otherwise
                // margins are reset and the view is removed from layout with GONE.
                if(container.imageData?.url.isNullOrEmpty().not()) {
                    image?.visibility = View.VISIBLE
                    image?.setImageDataDefault(container.imageData, 1.0f)
                    image?.setMarginsFromLayoutConfig(LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_macro
                    ))
                } else {
                    image?.setMarginsFromLayoutConfig(LayoutConfigData())
                    image?.visibility = View.GONE
                }

                return
            }
        }

        view?.visibility = View.GONE
        viewSwitcher.visibility = View.GONE
    }

    /**
     * This acts only on data implementing HasBottomImageSubtitles. It drops null entries and
     * entries that have neither image nor title.
     */
    override fun updateAnimData(data: Any?) {
        val animData = data as ZResCardBaseData?

        (animData as? HasBottomImageSubtitles)?.let { subtitleData ->
            val list = subtitleData.bottomImageSubtitle?.filterNotNull()?.filter {
                it.imageData != null || it.titleData != null
            }?.toList()

            val animDataHolder = animData as? BaseAnimDataHolder
            val baseAnim = animDataHolder?.baseAnimData

            // The pauser set is reused from the previous container when one exists, else a
            // one-element default set is used.
            val animContainer = ViewSwitcherAnimContainer<ResBottomContainer>(
                list ?: emptyList(),
                false,
                baseAnim?.animationPauserSet ?: mutableSetOf("animation_pauser_completely_visible")
            )
            // Stored back on the card data, so a later call reuses this container's pauser set.
            animDataHolder?.baseAnimData = animContainer

            getAnimHandler().bindData(animContainer)
        }
    }

    /**
     * Progress updates are ignored here.
     */
    override fun onProgressChanged(progress: Float) {}
}
