/*
 * Renders a title, subtitle and action-button row from restaurantGoldDeliveryItemData into a
 * TsbViewHolder inflated from gold_title_subtitle_button_layout. bindView first gives itemView new
 * ConstraintLayout params whose margins come from item.layoutConfigData. It then sets the texts
 * and the button's background, text colour and suffix icon, and decides last whether the button is
 * clickable. Taps go to a TsbClickListener built from the holder, the button data and the item
 * data.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.rv.holders.BaseScaleRenderer
import app.restaurant.viewholders.TsbClickListener
import app.restaurant.viewholders.TsbViewHolder
import app.ui.icons.ButtonIcon
import app.ui.view2.ViewBindings
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TitleSubtitleButtonRendererData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.data.text.ZTextData

class TitleSubtitleButtonRenderer(private val interactionListener: RestaurantAdapterInteractionImpl) : BaseScaleRenderer<TitleSubtitleButtonRendererData,TsbViewHolder>(TitleSubtitleButtonRendererData::class.java) {

    override fun bindView(item: TitleSubtitleButtonRendererData, holder: TsbViewHolder?) {
        super.bindView(item, holder)
        holder?.let {

                // New params are built on every bind, MATCH_PARENT wide and WRAP_CONTENT high,
                // replacing the inflated view's params. Each margin is resolved from its config
                // value through ResourceHelper.getDimensionPixelSize.
                val inflatedLayoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                inflatedLayoutParams.apply {
                    item.layoutConfigData.let {
                        bottomMargin = ResourceHelper.getDimensionPixelSize(it.marginBottom)
                        topMargin = ResourceHelper.getDimensionPixelSize(it.marginTop)
                        leftMargin = ResourceHelper.getDimensionPixelSize(it.marginEnd)
                        rightMargin = ResourceHelper.getDimensionPixelSize(it.marginStart)
                    }
                    it.itemView.layoutParams = inflatedLayoutParams
                }
            val data= item.restaurantGoldDeliveryItemData
            data?.apply {
                it.title.setZTextDataDefault(ZTextData.create(25,title,color=android.R.attr.textColorPrimary))
                it.subtitle.setZTextDataDefault(ZTextData.create(13,subtitle,color= android.R.attr.textColorTertiary))

                it.actionButton.text=actionButton?.text
                // With a bgColor, the button receives that colour data. When it resolves to a
                // colour, buttonParent also gets a stroked background drawn with the resolved
                // colour passed twice, plus the sushi_spacing_base and corner_radius sizes.
                actionButton?.bgColor?.apply {
                    it.actionButton.setButtonColorData(this)
                    getColorFromData(it.itemView.context,this)?.apply {
                        ViewBindings.setBackgroundWithStroke(it.buttonParent,
                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),this,this,
                            ResourceHelper.getDimensionPixelSize(R.dimen.corner_radius))
                    }
                }

                actionButton?.apply {
                    // The text colour falls back to sushi_white both when the button has no colour
                    // and when its colour cannot be resolved.
                    val defaultTextColor = ResourceHelper.getColor(R.color.sushi_white)
                    if (color != null) {
                        it.actionButton.setTextColor(getColorFromData(it.actionButton.context, color!!)?:defaultTextColor)
                    } else {
                        it.actionButton.setTextColor(defaultTextColor)
                    }

                    // When the suffix icon has no code, null is passed as the icon. Otherwise the
                    // icon is a drawable built with that code and the sushi_spacing_base size.
                    it.actionButton.setButtonIcon(it.actionButton,suffixIcon?.code?.let { code ->
                            ButtonIcon.IconDrawableBuilder(it.actionButton.context)
                            .apply {
                                setIconSize(R.dimen.sushi_spacing_base)
                                setIconCode(code)
                            }.drawable
                        })
                }
                when{
                    ( actionButton?.isActionDisabled==1)->{
                        it.actionButton.isClickable=false
                    }
                    else ->{
                        it.actionButton.isClickable=true
                        it.actionButton.setOnClickListener(TsbClickListener(it,actionButton,this))
                    }
                }

            }

        }

    }

    override fun createViewHolder(parent: ViewGroup): TsbViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.gold_title_subtitle_button_layout, parent, false)
        return TsbViewHolder(view,interactionListener)
    }
}
