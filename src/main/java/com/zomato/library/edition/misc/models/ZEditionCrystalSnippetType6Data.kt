/*
 * List item for a row with a left image, a title, a subtitle and a right tag, all nullable, with
 * spacing that can be changed after it is built.
 */
package com.zomato.library.edition.misc.models

import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Not a data class, so two instances with equal fields are still unequal.
 */
class ZEditionCrystalSnippetType6Data(
    val leftImage: ZImageData?,
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    val rightTag: ZTagData?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder, Serializable {
    /**
     * An empty companion lets extension functions be declared on it.
     */
    companion object
}
