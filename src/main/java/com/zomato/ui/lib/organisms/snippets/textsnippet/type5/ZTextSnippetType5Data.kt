/*
 * UI-side form of the type 5 text snippet, built from the network model by convert, which wraps
 * each text in ZTextData and lifts the title's prefix icon into its own field so the title no
 * longer carries it; it can sit directly in a recycler list.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.BackgroundColorItem
import java.io.Serializable

data class ZTextSnippetType5Data(
    val prefixIconData: ZIconData? = null,

    val titleData: ZTextData?,

    val subtitle1Data: ZTextData?,

    override var bgColor: ColorData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null
) : Serializable, SpacingConfigurationHolder, BackgroundColorItem, UniversalRvData {

    companion object {
        fun convert(networkData: TextSnippetType5Data): ZTextSnippetType5Data {
            // The title's prefix icon is moved out of the title into its own icon slot
            val prefixIcon = ZIconData.create(networkData.titleData?.prefixIcon)
            // Clearing the icon changes the caller's network object, so converting the same
            // instance a second time yields no prefix icon; it also means the title built below is
            // created without one.
            networkData.titleData?.prefixIcon = null

            // The values 25 and 23 are passed through as textSnippetType unchanged, and only the
            // subtitle gets an explicit text colour.
            val zTitleData = ZTextData.create(
                textSnippetType = 25,
                textData = networkData.titleData
            )
            val zSubTitleData = ZTextData.create(
                textSnippetType = 23,
                textData = networkData.subtitle1Data,
                textColor = R.color.sushi_grey_600
            )

            // Arguments are positional and spacingConfiguration is not passed, so it stays null
            // and every converted item reports 0 for all four spacings.
            return ZTextSnippetType5Data(
                prefixIcon,
                zTitleData,
                zSubTitleData,
                networkData.bgColor
            )
        }
    }

    /**
     * The zero fallback matches the network model's getters.
     */
    override val bottomSpacing: Int
        get() = (spacingConfiguration?.bottomSpacing ?: 0)

    override val leftSpacing: Int
        get() = (spacingConfiguration?.leftSpacing ?: 0)

    override val rightSpacing: Int
        get() = (spacingConfiguration?.rightSpacing ?: 0)

    override val topSpacing: Int
        get() = (spacingConfiguration?.topSpacing ?: 0)
}
