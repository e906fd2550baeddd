/*
 * Snippet data for a video showcase row, filled from network data by setFrom, which styles the
 * title and subtitle text, fills in button defaults and builds 16:9 video media;
 * disableClickTracking always returns true.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType1
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ZVideoShowcaseSnippetData(
    var title: ZTextData? = null,
    var subtitle1: ZTextData? = null,
    var subtitle: CharSequence? = null,
    var horizontalSubtitles: List<TextData>? = null,
    var leftImage: ImageData? = null,
    var button: ButtonData? = null,
    var image: ZImageData? = null,
    var media: VideoShowcaseData? = null,
    var id: String? = null,
    var ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override var clickAction: ActionItemData? = null,
    var topTag: TagData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, LifecycleStateListenerData {

    /**
     * Copies fields from the network model; subtitle is not touched, so it keeps any value it
     * already had.
     */
    fun setFrom(networkData: VideoTextSnippetDataType1) {
        title = ZTextData.create(25, networkData.title, maxLines = 2)
        subtitle1 = ZTextData.create(23, networkData.subtitle1, colorResId = R.color.sushi_grey_800)
        horizontalSubtitles = networkData.horizontalSubtitles
        leftImage = networkData.leftImage
        image = ZImageData.fromImageData(networkData.image, fallBackColorRes = R.color.color_transparent)
        // apply mutates the network button object itself, filling size and type only where they
        // are null; a null button stays null.
        button = networkData.button?.apply {
            size = size ?: "medium"
            type = type ?: "solid"
        }
        // 16f / 9 gives an aspect ratio of about 1.78, and rounded corners are switched off.
        media = VideoShowcaseData().apply {
            setFrom(data = networkData.video)
            makeCornersRounded = false
            aspectRatio = 16f / 9
        }
        ratingSnippetItemData = networkData.ratingSnippetItemData
        clickAction = networkData.clickAction
        // Copies the base tracking fields from the network model into this snippet.
        extractAndSaveBaseTrackingData(networkData)
        id = networkData.id
        topTag = networkData.topTag
    }

    /**
     * Always returns true, whatever the data holds.
     */
    override fun disableClickTracking(): Boolean = true

}
