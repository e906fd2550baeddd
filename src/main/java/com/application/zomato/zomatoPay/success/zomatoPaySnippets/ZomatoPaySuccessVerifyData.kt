package com.application.zomato.zomatoPay.success.zomatoPaySnippets

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The payment's security verification row: title, image, one button and the card's border colour
 * for its separator, drawn by LorneVioVerifyRenderer.
 */
class ZomatoPaySuccessVerifyData(
    val title: ZTextData? = null,
    val verifyImage: ZImageData? = null,
    val singleButtonData: ButtonData? = null,
    val borderColorData: ColorData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : UniversalRvData
