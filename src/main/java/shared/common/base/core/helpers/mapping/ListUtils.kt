package shared.common.base.core.helpers.mapping

import com.library.zomato.ordering.data.OrderPromo
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11

object ListUtils {

    /**
     * The promo a type-11 promo tile stands for, for its details sheet: its texts, image and tile
     * colours carried over; null when the tile has no title to show.
     */
    fun toOrderPromo(data: ImageTextSnippetDataType11): OrderPromo? {
        val title = data.title ?: return null
        return OrderPromo().apply {
            this.title = title.text.orEmpty()
            titleObj = title
            subtitle = data.subtitle?.text.orEmpty()
            subtitle1 = data.subtitle
            heading = data.infoTitle
            image = data.imageData.url
            tileBgColor = data.promoBackgroundColor ?: data.bgColor
            tileBorderColor = data.borderColor
        }
    }
}
