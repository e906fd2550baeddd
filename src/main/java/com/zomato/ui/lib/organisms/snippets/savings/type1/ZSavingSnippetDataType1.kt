/*
 * Builds the UI model for a saving snippet shown in a recycler list from its network payload.
 * fromNetwork maps the optional top and bottom containers into ZTextData with fixed text sizes and
 * ZColorData backgrounds, converts the border color, and stores the given SpacingConfiguration.
 * The four spacing properties then read their values from that stored configuration.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import app.ui.recycler.decor.ActionHolder
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ZSavingSnippetDataType1(
    val topContainer: ZSavingSnippetTopContainer? = null,
    val bottomContainer: ZSavingSnippetBottomContainer? = null,
    val borderColor: ZColorData? = null,
    override val spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, ActionHolder {
    /**
     * Each spacing getter returns 0 when spacingConfiguration is null, so a snippet built without
     * a configuration gets 0 on all four sides.
     */
    override val leftSpacing: Int
        get() = (spacingConfiguration?.leftSpacing ?: 0)
    override val rightSpacing: Int
        get() = (spacingConfiguration?.rightSpacing ?: 0)
    override val bottomSpacing: Int
        get() = (spacingConfiguration?.bottomSpacing ?: 0)
    override val topSpacing: Int
        get() = (spacingConfiguration?.topSpacing ?: 0)

    companion object {
        // postBox is passed straight through as spacingConfiguration. When networkData has no top
        // or bottom container, the matching field here stays null rather than becoming an empty
        // container.
        fun fromNetwork(networkData: SavingSnippetDataType1, postBox: SpacingConfiguration?): ZSavingSnippetDataType1 = ZSavingSnippetDataType1(
            topContainer = networkData.topContainer?.let {
                // The bottom separator is shown only when the separator type string equals "line".
                // A missing separator, a missing type or any other value gives false.
                ZSavingSnippetTopContainer(
                    titleData = ZTextData.create(
                        textSize = 24,
                        textData = it.titleData
                    ),
                    subtitle2Data = ZTextData.create(
                        textSize = 39,
                        textData = it.subtitleData
                    ),
                    subtitleData = ZTextData.create(
                        textSize = 13,
                        textData = it.subtitle2Data
                    ),
                    bgColor = it.bgColor?.let { data ->
                        ZColorData.create(data)
                    },
                    showBottomSeparator = it.bottomSeparator?.snippetConfigSeparatorType?.type == "line"
                )
            },
            bottomContainer = networkData.bottomContainer?.let {
                // The bottom container's button is copied over as it is, while its text and color
                // fields are converted like the top container's.
                ZSavingSnippetBottomContainer(
                    titleData = ZTextData.create(
                        textSize = 22,
                        textData = it.titleData
                    ),
                    subtitleData = ZTextData.create(
                        textSize = 25,
                        textData = it.subtitleData
                    ),
                    subtitle2Data = ZTextData.create(
                        textSize = 22,
                        textData = it.subtitle2Data
                    ),
                    bgColor = it.bgColor?.let { data ->
                        ZColorData.create(data)
                    },
                    button = it.button
                )
            },
            borderColor = networkData.borderColor?.let {
                // The border color is converted only when the payload has one, so a missing color
                // stays null.
                ZColorData.create(it)
            },
            postBox
        )
    }

}
