/*
 * Perforated-edge ticket view that shows a promo's icon, title and subtitle on a gradient
 * background and reports views and clicks to an optional Interaction. The constructor inflates the
 * inner layout once and adds it to this view; setData then fills it and stores the promo. Both
 * callbacks read that stored promo, so a click or attach before any non-null setData reports
 * nothing, and onPromoViewed fires again on every attach.
 */
package app.menu.herorail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import app.ui.tvswitch.PerforatedEdgeLayout
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PromoTicketViewData
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.GradientColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setGradientBackground
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class PromoTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : PerforatedEdgeLayout(context, attrs, defStyle), DataReceiver<PromoTicketViewData?> {

    private val containerLayout: LinearLayout
    private val titleText: ZTextView
    private val iconText: ZIconFontTextView
    private val subtitleText: ZTextView
    /**
     * Last non-null data passed to setData; a later null call leaves it in place.
     */
    private var promoTicket: PromoTicketViewData? = null

    init {
        // Inflated with a null parent, so the XML root's layout attributes are not applied; the
        // view gets its params when addView adds it.
        containerLayout =
            LayoutInflater.from(context).inflate(R.layout.layout_promo_view, null) as LinearLayout
        titleText = containerLayout.findViewById(R.id.tagViewText)
        iconText = containerLayout.findViewById(R.id.tagViewIcon)
        subtitleText = containerLayout.findViewById(R.id.subtitle)

        setOfferViewBackgroundColor(ResourceHelper.getColor3(R.color.color_transparent))

        // Wrap-content size, with a page-side start margin and extra spacing above and below.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setMarginsFromResourcesDefault(start = R.dimen.sushi_spacing_page_side, top = R.dimen.sushi_spacing_extra, bottom = R.dimen.sushi_spacing_extra)
        addView(containerLayout)
        setOnClickListener {
            promoTicket?.let {
                interaction?.onPromoClicked(it)
            }
        }

        elevation = ResourceHelper.getDimension2(R.dimen.sushi_spacing_micro)
    }

    /**
     * Reports a view on each attach to a window, but only once data has been set.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        promoTicket?.let {
            interaction?.onPromoViewed(it)
        }
    }

    override fun setData(data: PromoTicketViewData?) {
        // Null data is ignored, leaving the previous content and stored promo unchanged.
        data?.let {
            this.promoTicket = data
            // The title and icon share the title color and fall back to black when the color data
            // does not resolve.
            titleText.setTextColor(getColorFromData(context, promoTicket?.promo?.titleObj?.color) ?: ContextCompat.getColor(context, com.zomato.ui.lib.R.color.sushi_black))

            titleText.setText(promoTicket?.promo?.titleObj?.text)
            titleText.setTextViewType(35)
            val promoIconCode = promoTicket?.promo?.titleObj?.prefixIcon?.code
            // The icon-font glyph shows only for a non-empty code; otherwise the icon view is set
            // to GONE so it takes no space.
            if (!promoIconCode.isNullOrEmpty()) {
                iconText.visibility = View.VISIBLE
                iconText.text = promoIconCode
                iconText.setTextColor(getColorFromData(context, promoTicket?.promo?.titleObj?.color) ?: ContextCompat.getColor(context, com.zomato.ui.lib.R.color.sushi_black))
            } else iconText.visibility = View.GONE

            subtitleText.setZTextDataDefault(ZTextData.create(13, promoTicket?.promo?.subtitle1, defaultColorRes = R.color.sushi_black))

            // The gradient comes from the promo, gets corners from the tag corner-radius dimen and
            // is applied with white as the default color. The offer background is then reset to
            // transparent.
            val gradientData = GradientColorData(promoTicket?.promo?.gradientColorData)
            gradientData.cornerRadius = context.getPixelOffset(com.zomato.ui.lib.R.dimen.sushi_tag_rounded_corner_radius).toFloat()
            setGradientBackground(this, gradientData, R.color.sushi_white)
            setOfferViewBackgroundColor(ResourceHelper.getColor3(R.color.color_transparent))
            requestLayout()
        }
    }

    /**
     * Receives the stored promo when the view is attached and when it is clicked.
     */
    interface Interaction {
        fun onPromoViewed(promoTicket: PromoTicketViewData)
        fun onPromoClicked(promoTicket: PromoTicketViewData)
    }
}
