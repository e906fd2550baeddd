/*
 * Converts a DineMenuSuborderDishData into the snippet data a recycler view renders for one
 * suborder dish. The companion's fromDish does all of the work. It wraps each text in ZTextData
 * with a fixed style number and grey colour, and converts the image, tag and colours. It packs the
 * capsule into a TextBlock and maps each vertical info item into the nested item class. Arguments
 * passed by the caller take precedence over the dish's background colour and the default page
 * margins.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderDish

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.DineMenuSuborderDishData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.Identifiable
import app.ui.snippet.text.TextBlock
import java.io.Serializable

/**
 * Every property defaults to null, so an instance built directly with no arguments renders
 * nothing. fromDish never sets spacingConfiguration, so it stays null unless passed to the
 * constructor.
 */
data class ZDineMenuSuborderDishData(
    override val id: String? = null,
    val image: ZImageData? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    val subtitle3: ZTextData? = null,
    val subtitle4: ZTextData? = null,
    val subtitle5: ZTextData? = null,
    val button: ButtonData? = null,
    val capsule: TextBlock? = null,
    val verticalInfoItems: List<ZDineMenuSuborderDishVerticalInfoItem>? = null,
    val tagData: ZTagData? = null,
    val bgColor: ZColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    val layoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(), SpacingConfigurationHolder, UniversalRvData, Identifiable {

    companion object {
        /**
         * The bgColor argument wins over dish.bgColor, and background stays null only when both
         * are null. For example, fromDish(dish) uses the dish's colour, while fromDish(dish, c)
         * uses c. A null layoutConfigData falls back to extra vertical spacing and page-side
         * horizontal margins. A null capsule, tag or item list stays null, and an empty item list
         * maps to an empty list. The button is passed through without conversion.
         */
        fun fromDish(
            dish: DineMenuSuborderDishData,
            bgColor: ColorData? = null,
            layoutConfigData: LayoutConfigData? = null
        ) = ZDineMenuSuborderDishData(
            id = dish.id,
            image = ZImageData.fromImageData(dish.image),
            title = ZTextData.create(24, dish.title, colorResId = R.color.sushi_grey_900),
            subtitle = ZTextData.create(13, dish.subtitle, colorResId = R.color.sushi_grey_700),
            subtitle2 = ZTextData.create(23, dish.subtitle2, colorResId = R.color.sushi_grey_900),
            subtitle3 = ZTextData.create(22, dish.subtitle3, colorResId = R.color.sushi_grey_700),
            subtitle4 = ZTextData.create(23, dish.subtitle4, colorResId = R.color.sushi_grey_700),
            subtitle5 = ZTextData.create(23, dish.subtitle5, colorResId = R.color.sushi_grey_700),
            button = dish.button,
            capsule = dish.capsule?.let { capsuleData->
                // The capsule block's fields, as ZCapsule reads them: the symbol, the hint, the
                // entered text, the border and background colours, then not inverted (0), not
                // editable (0), a decimal number input (8194) and at most 10 digits.
                TextBlock(
                    title = ZTextData.create(26, capsuleData.symbol),
                    subtitle = ZTextData.create(26,capsuleData.hint),
                    footer = ZTextData.create(24, capsuleData.title),
                    titleColor = capsuleData.borderColor?.let { ZColorData.create(it)},
                    subtitleColor = capsuleData.bgColor?.let { ZColorData.create(it) },
                    leftPadding = 0,
                    rightPadding = 0,
                    topPadding = 8194,
                    bottomPadding = 10
                )
            },
            verticalInfoItems = dish.verticalInfoItems?.map {
                // map keeps the server's item order. Any null source field leaves its counterpart
                // null. Inside each let block, it is the colour or tag, not the item.
                ZDineMenuSuborderDishVerticalInfoItem(
                    imageData = ZImageData.fromImageData(it.image),
                    preTitleData = ZTextData.create( 23, it.preTitle),
                    titleData = ZTextData.create(
                        23,
                        it.title,
                        colorResId = R.color.sushi_grey_700
                    ),
                    bgColorData = it.bgColor?.let { ZColorData.create(it) },
                    bgColorViewContainerData = it.bgColorViewContainer?.let { ZColorData.create(it) },
                    tag = it.tag?.let { ZTagData.fromTagData(it) }
                )
            },
            tagData = dish.tag?.let { ZTagData.fromTagData(it, defaultBorderColor = 0) },
            bgColor = (bgColor ?: dish.bgColor)?.let { ZColorData.create(it) },
            layoutConfigData = (layoutConfigData ?: LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_extra,
                marginBottom = R.dimen.sushi_spacing_extra,
                marginStart = R.dimen.sushi_spacing_page_side,
                marginEnd = R.dimen.sushi_spacing_page_side
            ))
        )
    }


    /**
     * One entry of a dish's vertical info list. It is Serializable so a dish's data can be stored
     * or passed as a whole. It holds only the converted image, texts, colours and tag from
     * fromDish.
     */
    data class ZDineMenuSuborderDishVerticalInfoItem(
        val imageData : ZImageData? = null,
        val preTitleData : ZTextData? = null,
        val titleData : ZTextData? = null,
        val bgColorData : ZColorData? = null,
        val bgColorViewContainerData : ZColorData? = null,
        val tag : ZTagData? = null
    ) : Serializable
}
