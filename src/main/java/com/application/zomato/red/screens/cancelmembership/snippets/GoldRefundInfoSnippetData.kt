package com.application.zomato.red.screens.cancelmembership.snippets

import app.refund.info.RefundInfoBody
import app.refund.info.RefundInfoHead
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

// Spacing getters come from the default implementations of SpacingConfigurationHolder
class GoldRefundInfoSnippetData(
    var head: RefundInfoHead? = null,
    var body: RefundInfoBody? = null,
    var bgColor: ZColorData? = null,
    var strokeColor: ZColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder
