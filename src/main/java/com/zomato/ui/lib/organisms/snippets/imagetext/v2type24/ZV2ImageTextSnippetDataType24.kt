/*
 * Turns the parsed snippet into display-ready text and image models, setting fixed colours for the
 * title and subtitle. It also copies the source's base tracking data, so the list layer can use
 * one object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type24

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.data.ImageDataProvider
import app.ui.data.SubtitleProvider
import app.ui.data.TitleDataProvider
import app.ui.recycler.decor.ActionHolder

data class ZV2ImageTextSnippetDataType24(
    override val zTitleData: ZTextData,
    override val zSubtitle: ZTextData,
    override val zImageData: ZImageData
) : BaseSnippetData(), TitleDataProvider, SubtitleProvider, ImageDataProvider, UniversalRvData,
    ActionHolder {
    /**
     * A null source still builds an object, and each factory then gets null. The title gets the
     * grey 900 colour resource and the subtitle gets grey 600.
     */
    constructor(type: V2ImageTextSnippetDataType24?) : this(
        ZTextData.create(
            34,
            type?.titleData,
            textColor = R.color.sushi_grey_900
        ),
        ZTextData.create(
            13,
            type?.subtitleData,
            textColor = R.color.sushi_grey_600
        ),
        ZImageData.fromImageData(type?.imageData)
    ) {
        // This runs after the primary constructor has set the fields, and it is skipped when the
        // source is null.
        type?.let { extractAndSaveBaseTrackingData(it) }
    }
}
