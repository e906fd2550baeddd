/*
 * Wraps the animated snippet for list display. convert maps a parsed AnimatedSnippetDataType1 onto
 * the Z-prefixed image and text types. Spacing comes from a mutable spacingConfiguration that
 * callers can set after construction, and each side's getter falls back to 0 while no
 * configuration is set.
 */
package com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1

import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData


import java.io.Serializable

data class ZAnimatedSnippetDataType1(
    val animatedImage: ZImageData?,
    val titleData: ZTextData?,
    val subTitleData: ZTextData?
) : BaseSnippetData(), SpacingConfigurationHolder, UniversalRvData, Serializable {
    /**
     * Not a constructor parameter, so it is left out of this data class's equals, hashCode,
     * toString and copy, and it is null on every instance that convert returns.
     */
    override var spacingConfiguration: SpacingConfiguration? = null

    // Spacing values are resolved from the spacing configuration by the shared helper
    override val bottomSpacing: Int
        get() = (spacingConfiguration?.bottomSpacing ?: 0)
    override val leftSpacing: Int
        get() = (spacingConfiguration?.leftSpacing ?: 0)
    override val rightSpacing: Int
        get() = (spacingConfiguration?.rightSpacing ?: 0)
    override val topSpacing: Int
        get() = (spacingConfiguration?.topSpacing ?: 0)

    companion object {

        // Nullable fields are passed straight to fromImageData and create, so how a missing image
        // or text is handled is decided by those converters.
        fun convert(data: AnimatedSnippetDataType1): ZAnimatedSnippetDataType1 {
            // 25 and 23 are the text style types for title and subtitle
            return ZAnimatedSnippetDataType1(
                animatedImage = ZImageData.fromImageData(data.animatedImage),
                titleData = ZTextData.Companion.create(25, data.titleData),
                subTitleData = ZTextData.Companion.create(23, data.subtitleData)
            )
        }
    }
}
