/*
 * Holds the content of the type-27 image-text card: an image, an icon, a rating, a title, six
 * subtitles, a stepper and a click action, all nullable and null by default. It has no logic of
 * its own. ZV2ImageTextSnippetType27.setData reads these fields and binds each one to its matching
 * view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.stepper.ZStepperData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.LayoutConfigHolder

/**
 * Every field except spanLayoutConfig is a read-only val fixed at construction. spanLayoutConfig
 * is a var that overrides LayoutConfigHolder, so it can be reassigned after the object is built.
 */
class ZV2ImageTextSnippetDataType27(
    val imageData: ZImageData? = null,
    val iconData: ZIconData? = null,
    val ratingData: RatingSnippetItemData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val subtitle5Data: ZTextData? = null,
    val subtitle6Data: ZTextData? = null,
    val stepper: ZStepperData? = null,
    val actionItemData: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : BaseSnippetData(),
    ActionHolder,
    UniversalRvData,
    LayoutConfigHolder {

    companion object {}
}
