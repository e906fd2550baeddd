/*
 * Renders a CartInfoTextData row from the cart_info_text layout, with a title, an optional left
 * image and a container that turns into a padded, rounded, bordered card only when the data gives
 * a background or border color. Holders are recycled, so bindView sets both the container padding
 * and its background on each branch. This keeps card styling from a previous item from showing on
 * a plain one.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.cart.billing.holders.CartImageViewHolder
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartInfoTextData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class CartInfoTextRenderer : BaseScaleRenderer<CartInfoTextData, CartImageViewHolder>(CartInfoTextData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartImageViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cart_info_text, parent, false)
        return CartImageViewHolder(itemView)
    }

    override fun bindView(data: CartInfoTextData, holder: CartImageViewHolder?) {
        super.bindView(data, holder)
        holder?.apply {
            // A zTitle from the data is used as given; only when it is null is the plain title
            // string wrapped through ZTextData.create with the fixed size argument 12.
            titleView.setZTextDataDefault(
                data.zTitle ?: ZTextData.create(
                    12,
                    data.title
                )
            )

            // Either color alone turns the card on. A missing color, or one getColorFromData
            // resolves to null, falls back to white, so a border-only item gets a white fill with
            // that border.
            if (data.infoData?.bgColor != null || data.infoData?.borderColor != null) {
                containerView.setPadding(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                )
                // Corner radius comes from v15_corner_radius and stroke width from
                // sushi_spacing_pico, converted to whole pixels with toInt.
                containerView.setStrokedBackgroundDefault(
                    bgColor =
                    itemView.context.getColorFromData(data.infoData?.bgColor)
                        ?: ResourceHelper.getColor(R.color.sushi_white),
                    cornerRadius = ResourceHelper.getDimension(R.dimen.v15_corner_radius),
                    borderColor =
                    itemView.context.getColorFromData(data.infoData?.borderColor)
                        ?: ResourceHelper.getColor(R.color.sushi_white),
                    strokeWidth = ResourceHelper.getDimension(R.dimen.sushi_spacing_pico).toInt()
                )
            } else {
                // Padding and background are both cleared so a recycled holder that last showed a
                // card now shows plain text.
                containerView.setPadding(0, 0, 0, 0)
                containerView.background = null
            }

            imageView.setZImageDataOrHideDefault(ZImageData.fromImageData(data.infoData?.leftImage))
        }
    }
}
