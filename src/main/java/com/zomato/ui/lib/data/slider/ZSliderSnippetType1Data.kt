/*
 * Plain counterpart of the slider snippet model built in code rather than by Gson, using the Z
 * text and tag types. Its spacing configuration is mutable, so layout code can set it after
 * construction.
 */
package com.zomato.ui.lib.data.slider

import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

// Spacing getters come from SpacingConfigurationHolder's default implementations.
class ZSliderSnippetType1Data(
    val id: String?,
    val titleData: ZTextData?,
    val leftIcon: IconData?,
    val tagData: ZTagData?,
    val sliderData: SliderValueModel?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData,
    SpacingConfigurationHolder {

    /**
     * The empty companion lets extension functions be declared on the class itself.
     */
    companion object {}
}
