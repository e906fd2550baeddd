package app.home.header

import app.json.DimenHelper
import app.ui.data.ItemDataProvider
import com.zomato.ui.lib.data.SimpleImageDimension
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.headers.ImageTextData

class ImageTextViewData(private val data: ImageTextData) : ItemDataProvider {

    private val zImageData: ZImageData?
    private val zTitleData: ZTextData?

    init {
        val imageData = data.imageData
        // Height stays fixed while width scales by aspect ratio. For example, size 100 and ratio 2
        // give 200×100, and a missing ratio gives a square.
        val size = DimenHelper.getDimension(2131166670).toFloat()
        val dimension = SimpleImageDimension(
            (size * (data.imageData?.aspectRatio ?: 1f)).toInt(),
            DimenHelper.getDimension(2131166670)
        )
        // The upscale cap applies only when the image has a URL. Without one, no maximum dimension
        // is passed.
        zImageData = ZImageData.fromImageData(
            imageData,
            maxDimensionAfterUpscale = if(data.imageData?.url != null) dimension else null
        )
        zTitleData = ZTextData.create(22, data.titleData, color = 2131100496)
    }

    override fun getZImageData(): ZImageData? {
        return zImageData
    }

    override fun getZTitleData(): ZTextData? {
        return zTitleData
    }
}
