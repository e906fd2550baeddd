package com.application.zomato.zomatoPay.success.zomatoPaySnippets

import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The paid restaurant's row on the payment success page: three texts, an image and an animation
 * flag (the response's "animate"; 0 or null shows none), drawn by TextLottieSnippetRenderer.
 */
class TextLottieSnippetDataType1(
    val preTitle: ZTextData? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val animationUrl: Int? = null,
    val fallBackImage: ZImageData? = null,
    val layoutConfigData: LayoutConfigData? = null
) : UniversalRvData
