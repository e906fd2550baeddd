package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZColorData

/**
 * The stroke width and radius hold dimension resource ids, not pixel values.
 */
class ComposableRvData(
    var listItems: List<UniversalRvData>?,
    var bgColor: ZColorData? = null,
    var strokeColor: ZColorData? = null,
    var strokeWidth: Int = R.dimen.sushi_spacing_femto,
    var radius: Int = R.dimen.sushi_spacing_femto,
    override val spacingConfiguration: SpacingConfiguration? = null,
    /** A dimension resource id: the padding above the first and below the last item, if any. */
    var verticalPadding: Int? = null
) : UniversalRvData, SpacingConfigurationHolder
