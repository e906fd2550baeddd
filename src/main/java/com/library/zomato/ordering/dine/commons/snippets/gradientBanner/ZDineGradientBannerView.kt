/*
 * Binds ZDineGradientBannerData onto a horizontal banner of title, subtitle, image, button and
 * separator views inflated from one layout. setData stores the last non-null data and pushes its
 * fields into those child views. The click listener set in the constructor reads that stored data
 * when the button is pressed, so a click reports whatever data was bound most recently.
 */
package com.library.zomato.ordering.dine.commons.snippets.gradientBanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.utils.ResourceHelper
import app.ui.animation.DataReceiver
import com.library.zomato.ordering.R
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import android.widget.ImageView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView

class ZDineGradientBannerView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val interaction: Interaction? = null
) : LinearLayout(context, attributeSet, defStyleAttr), DataReceiver<ZDineGradientBannerData?> {

    /**
     * Used as the corner radius when the separator's rounded background is drawn.
     */
    private val spacingMicro = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
    /**
     * Only replaced by non-null data, so it holds the last data passed to setData and is read
     * later by the button click.
     */
    private var bannerData: ZDineGradientBannerData? = null

    private val title: ZTextView
    private val subtitle: ZTextView
    private val image: ImageView
    private val button: ZButton
    private val separator: View

    init {
        // Inflation has to come first, because the findViewById lookups below only resolve after
        // the layout is attached to this view.
        inflate(context, R.layout.layout_dine_gradient_banner, this)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        image = findViewById(R.id.image)
        button = findViewById(R.id.button)
        separator = findViewById(R.id.separator)

        orientation = HORIZONTAL
        
        button.setOnClickListener {
            // If no Interaction was supplied, the click does nothing; otherwise it passes the
            // stored data's click action and the data itself.
            interaction?.onButtonClick(bannerData?.buttonData?.clickAction, bannerData)
        }
    }

    override fun setData(data: ZDineGradientBannerData?) {
        // Passing null to setData leaves every view and the stored data unchanged.
        data?.let { bannerData = it }
        data?.apply {
            this@ZDineGradientBannerView.title.setZTextDataDefault(title)

            this@ZDineGradientBannerView.subtitle.setZTextDataDefault(subtitle)

            this@ZDineGradientBannerView.image.setImageDataOrHideDefault(imageData)

            this@ZDineGradientBannerView.button.updateVisibility(buttonData)

            // Gets the gradient drawable from gradientColorData and assigns it to background; a
            // null gradientColorData gives a null background.
            background = gradientColorData?.getLinearGradientColorDrawable(context)

            // Draws the separator with a rounded background in separatorColor and shows it; with
            // no colour it is hidden and takes no space.
            separatorColor?.let {
                separator.setRoundedBackground(it.getColor(context), spacingMicro)
                separator.visibility = View.VISIBLE
            } ?: run { separator.visibility = View.GONE }

            // Reads each padding field as a dimension resource converted to pixels; without
            // layoutConfigData the existing padding stays.
            layoutConfigData?.apply {
                setPadding(
                        ResourceHelper.getDimensionPixelOffset(this.paddingStart),
                        ResourceHelper.getDimensionPixelOffset(this.paddingTop),
                        ResourceHelper.getDimensionPixelOffset(this.paddingEnd),
                        ResourceHelper.getDimensionPixelOffset(this.paddingBottom)
                )
            }
        }
    }

    interface Interaction {

        fun onButtonClick(actionItemData: ActionItemData?, data: ZDineGradientBannerData?)
    }
}
