/*
 * Wraps a TextButton1Data so it can sit in a universal recycler list, with a mutable spacing
 * configuration that starts null and can be set after construction.
 */
package com.zomato.ui.lib.data.textbutton

import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

open class ZTextButton1Data(val textButton1Data: TextButton1Data): BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {
    override var spacingConfiguration: SpacingConfiguration? = null

    companion object {}
}
