/*
 * Data for a recycler-list Lottie snippet: an animate value, a text, a left title and subtitle, an
 * image and a border colour, all nullable and defaulting to null. The layout configuration is
 * supplied through LayoutConfigProvider.
 */
package com.library.zomato.ordering.dine.commons.snippets.lottieSnippet

import app.ui.snippet.layout.LayoutConfigProvider
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class LottieSnippetData(
        val animate: Int? = null,
        val text: ZTextData? = null,
        val leftTitle: ZTextData? = null,
        val leftSubtitle: ZTextData? = null,
        val image: ZImageData? = null,
        val borderColor: ZColorData? = null,
        override val layoutConfigData: LayoutConfigData = LayoutConfigData()
): UniversalRvData, LayoutConfigProvider {

}
