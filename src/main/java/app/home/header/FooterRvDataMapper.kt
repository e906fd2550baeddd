/*
 * Turns a type-1 footer snippet into an image item for the list, sized from a fixed item width and
 * the image's aspect ratio; any other or null snippet gives null.
 */
package app.home.header

import app.ui.imageitem.ImageItemData
import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import snippet.header.contract.FooterRvDataProvider
import snippet.marker.SnippetMarker

class FooterRvDataMapper : FooterRvDataProvider {
    override fun getRvDataFromFooterTypes(data: SnippetMarker?): UniversalRvData? {
        val headerData = data as? FooterSnippetType1Data
        headerData?.let {
            val width = ResourceHelper.getDimensionPixelOffset(R.dimen.homepage_image_item_size)
            // A ratio of 0.01 or less, or a missing one, counts as 1: width 120 with ratio 1.5
            // gives height 80, and with ratio 0 it gives 120.
            val height = width / (headerData.footerImage?.aspectRatio.takeIf { it?.let { it > 0.01f } == true } ?: 1f)
            // The height is truncated to an integer here, and a missing image url is passed as an
            // empty string.
            return ZImageViewItemRendererData(ImageItemData(
                widthType = -2,
                heightType = -2,
                imageUrl = headerData.footerImage?.url ?: "",
                bgColor = ColorData("white", "100"),
                layoutConfig = LayoutConfigData(
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.dimens_16dp
                ),
                width = width,
                height = height.toInt(),
                parentWidthType = -1
            ))
        }
        return null
    }

}
