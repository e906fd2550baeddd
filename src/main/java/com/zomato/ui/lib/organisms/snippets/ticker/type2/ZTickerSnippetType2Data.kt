package com.zomato.ui.lib.organisms.snippets.ticker.type2

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.SimpleImageDimension
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.data.TitleDataProvider
import app.ui.snippet.listener.Identifiable

data class ZTickerSnippetType2Data(
    override val zTitleData: ZTextData?,
    val tickerImages: List<ZImageData>?,
    val bottomButton: ButtonData?,
    override val id: String? = null
): BaseSnippetData(), TitleDataProvider, Identifiable, UniversalRvData {

    /**
     * Converts the wire model; a null data still yields a snippet with a styled empty title and
     * null images, button and id.
     */
    constructor(
        data: TickerSnippetType2Data?,
        rightImageWidth: Int,
        leftImageWidth: Int
    ) : this(
        zTitleData = buildTitle(data),
        tickerImages = buildImages(data, rightImageWidth, leftImageWidth),
        bottomButton = data?.bottomButton,
        id = data?.id
    ) {
        // Tracking data is copied only when a source model exists.
        data?.let {
            extractAndSaveBaseTrackingData(it)
        }
    }

    companion object {
        private fun buildTitle(data: TickerSnippetType2Data?): ZTextData {
            return ZTextData.create(
                type = 22,
                textData = data?.titleData,
                textColor = R.color.sushi_grey_400
            )
        }

        // Keeps only items with an image url and sizes each image to the height for a single or multiple images.
        private fun buildImages(
            data: TickerSnippetType2Data?,
            rightImageWidth: Int,
            leftImageWidth: Int
        ): List<ZImageData>? {
            // Null items and items without an image url are filtered out before the size rule
            // below counts the list, so two items with one valid url use the width argument.
            return data?.tickerItems?.filter { it?.image?.url != null }?.let { nonNullUIImages ->
                nonNullUIImages.map {
                    ZImageData.fromImageData(
                        data = it?.image,
                        imageDimensionInterface = it?.image?.let { imageData ->
                            val ar = imageData.aspectRatio ?: 1f
                            // Height is the width argument for a lone item, otherwise
                            // leftImageWidth; width follows the aspect ratio, e.g. height 40 with
                            // ratio 1.5 gives width 60, and a missing ratio gives a square.
                            val maxHeight = if (nonNullUIImages.size == 1) rightImageWidth else leftImageWidth
                            SimpleImageDimension(
                                viewportWidth = (maxHeight * ar).toInt(),
                                viewportHeight = maxHeight
                            )
                        }
                    )
                }
            }
        }
    }
}
