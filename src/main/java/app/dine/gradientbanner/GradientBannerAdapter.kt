/*
 * Supplies the card renderer for gradient banner data: each holder wraps a new
 * ZDineGradientBannerView that spans the parent's width and sizes its height to its content, and
 * every view it creates gets the same optional interaction.
 */
package app.dine.gradientbanner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerData
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerView

/**
 * interaction defaults to null, so the renderer can be built without a listener.
 */
class GradientBannerAdapter(
    private val interaction: ZDineGradientBannerView.Interaction? = null
) : CardWidthRenderer<ZDineGradientBannerData>(ZDineGradientBannerData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZDineGradientBannerData> {
        val view = ZDineGradientBannerView(parent.context, interaction = interaction).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return DelegatingViewHolder(view, view)
    }
}
