/*
 * Bundles optional TextData with two colour integers and layout settings, as a Serializable value.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.R
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Both colour fields are Int.MIN_VALUE unless passed. The default layout sets its top margin to
 * the sushi_spacing_base dimension resource.
 */
data class TextDataExtended(
    val textData: TextData?,
    val attrColor: Int = Int.MIN_VALUE,
    val staticColor: Int = Int.MIN_VALUE,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(
        marginTop = R.dimen.sushi_spacing_base
    )
) : Serializable
