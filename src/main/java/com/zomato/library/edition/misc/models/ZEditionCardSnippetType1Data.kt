/*
 * Wraps an EditionCardSnippetType1Data as a list item and adds spacing and layout config; because
 * of the defaults, callers may pass only the card data.
 */
package com.zomato.library.edition.misc.models

import app.ui.snippet.layout.LayoutConfigProvider
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * A plain class, not a data class, so equality is by identity; it is also not Serializable.
 */
class ZEditionCardSnippetType1Data(
    val cardSnippetData: EditionCardSnippetType1Data,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : UniversalRvData, SpacingConfigurationHolder, LayoutConfigProvider {
    /**
     * An empty companion is a receiver for extension functions on the type.
     */
    companion object
}
