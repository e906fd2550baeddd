/*
 * Binds OrderActiveStateItemRendererData into a TitleSubtitleViewHolder inflated from
 * layout_card_order_state_v14_item. Each bind first replaces the row's layout params with margins
 * taken from layoutConfigData. When activeStateData is present, it then fills the title, subtitle,
 * optional pre-title and offer text, and the action button's text, icon, colours and click
 * listener. The interaction listener given to the renderer is passed to every holder it creates,
 * and button clicks go through an InteractionClickListener that holds the bound data and the
 * holder.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.icons.ButtonIcon
import app.utils.ResourceHelper
import app.rv.holders.BaseScaleRenderer
import app.ui.view2.ViewBindings
import app.restaurant.viewholders.InteractionClickListener
import app.restaurant.viewholders.TitleSubtitleViewHolder
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderActiveStateItemRendererData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault

class OrderActiveStateRenderer(private val restaurantInteractionListener: RestaurantAdapterInteractionImpl) :
    BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(OrderActiveStateItemRendererData::class.java) {

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val s = item as OrderActiveStateItemRendererData
        // The cast throws for a holder of another type, while a null holder passes and the whole
        // bind is skipped.
        holder as TitleSubtitleViewHolder?
        holder?.run {
            // A new params object is built on every bind and replaces the item view's params: full
            // width, wrapped height.
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.run {
                // Each layoutConfigData value goes through
                // ResourceHelper.getDimensionPixelOffset2, and the result is used as a pixel
                // margin.
                bottomMargin = ResourceHelper.getDimensionPixelOffset2(s.layoutConfigData.marginBottom)
                topMargin = ResourceHelper.getDimensionPixelOffset2(s.layoutConfigData.marginTop)
                leftMargin = ResourceHelper.getDimensionPixelOffset2(s.layoutConfigData.marginEnd)
                rightMargin = ResourceHelper.getDimensionPixelOffset2(s.layoutConfigData.marginStart)
                itemView.layoutParams = this
            }

            // When activeStateData is null, none of the text or button views are written, so a
            // recycled row keeps what the previous item set on them.
            s.activeStateData?.let { activeStateData ->

                title.setZTextDataDefault(
                    ZTextData.create(
                        25,
                        textData = activeStateData.title,
                        colorAttr = android.R.attr.textColorPrimary,
                    ),
                )
                subtitle.setZTextDataDefault(
                    ZTextData.create(
                        13,
                        textData = activeStateData.subtitle,
                        colorAttr = android.R.attr.textColorSecondary,
                    ),
                )

                // The result of let is unused; the block hides the pre-title when its text is
                // null or empty, and shows it again on rebind otherwise.
                activeStateData.data?.preTitle?.text.let {
                    if (it.isNullOrEmpty()) {
                        preTitle.visibility = View.GONE
                    } else {
                        preTitle.visibility = View.VISIBLE
                        preTitle.setZTextDataDefault(
                            ZTextData.create(
                                12,
                                textData = activeStateData.data?.preTitle,
                                color = R.color.sushi_black,
                            ),
                        )
                    }
                }

                // Same pattern as the pre-title: an empty offer text hides the view, a non-empty
                // one sets it and restores visibility.
                activeStateData.data?.offerButton?.text.let {
                    if (it.isNullOrEmpty()) {
                        offerText.visibility = View.GONE
                    } else {
                        offerText.visibility = View.VISIBLE
                        offerText.text = activeStateData.data?.offerButton?.text
                    }
                }

                // This is assigned even when the data has no action button text, so the previous
                // item's text is replaced rather than kept.
                actionButton.text = activeStateData.data?.actionButton?.text

                // When no suffix icon code is present, setButtonDrawable is not called and the
                // button keeps any drawable from an earlier bind.
                actionButton.context.let { context ->
                    // The icon is set only when the action button has a suffix icon code.
                    activeStateData.data?.actionButton?.suffixIcon?.code?.let { code ->
                        ButtonIcon.Builder(context).apply {
                            // The icon is sized with the minimum_tap_target dimension before the
                            // font code is set.
                            iconSize(R.dimen.minimum_tap_target)
                            iconFont(code)
                        }.run {
                            actionButton.setButtonDrawable(actionButton, icon)
                        }
                    }
                }

                // The background colour data is applied in two places: to the button itself, and
                // as a stroked background on buttonParent.
                activeStateData.data?.actionButton?.let { btnData ->
                    btnData.bgColor?.let {
                        actionButton.setButtonColorData(it)
                        // If getColorFromData gives null, only the button's colour data is set and
                        // buttonParent's background is left as it was; otherwise the same colour
                        // is passed for both colour arguments.
                        getColorFromData(itemView.context, it)?.let { color ->
                            ViewBindings.setBackgroundWithStroke(
                                buttonParent,
                                ResourceHelper.getDimensionPixelOffset2(R.dimen.minimum_tap_target),
                                color,
                                color,
                                ResourceHelper.getDimensionPixelOffset2(R.dimen.one_dp),
                            )
                        }
                    }
                }

                // A new listener is created on each bind, so a click reports the active state data
                // of the item bound last, together with this holder.
                actionButton.setOnClickListener(
                    InteractionClickListener(
                        activeStateData,
                        this,
                    ),
                )
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_card_order_state_v14_item, parent, false)
        // Every holder receives the listener that was passed to this renderer's constructor.
        return TitleSubtitleViewHolder(view, restaurantInteractionListener)
    }
}
