/*
 * Adapts header image-and-title data into the image and title models an item view reads, computed
 * once at construction.
 */
package app.home.header

import app.utils.ResourceHelper
import app.ui.data.ItemDataProvider
import com.zomato.ui.lib.data.SimpleImageDimension
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.headers.ImageTextData
import com.application.zomato.R

class ImageTextViewData(private val data: ImageTextData) : ItemDataProvider {

    override val zImageData: ZImageData?
    override val zTitleData: ZTextData?

    init {
        val imageData = data.imageData
        val size = ResourceHelper.getDimensionPixelSize(R.dimen.size16).toFloat()
        // The width scales the size-16 height by the aspect ratio, which defaults to 1: 48 px at
        // ratio 2 gives 96 by 48.
        val dimension = SimpleImageDimension(
            (size * (data.imageData?.aspectRatio ?: 1f)).toInt(),
            ResourceHelper.getDimensionPixelSize(R.dimen.size16)
        )
        // The size is applied only when an image url exists.
        zImageData = ZImageData.fromImageData(
            imageData,
            imageDimensionInterface = if(data.imageData?.url != null) dimension else null
        )
        zTitleData = ZTextData.create(22, data.titleData, color = R.color.sushi_white)
    }
}
