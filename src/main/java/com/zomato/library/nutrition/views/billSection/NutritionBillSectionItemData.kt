/*
 * Carries the content of one bill row: title and subtitle text, up to two buttons, background and
 * border colours, padding and spacing; being Serializable, it can be written in serialized form.
 */
package com.zomato.library.nutrition.views.billSection

import com.zomato.library.nutrition.R
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.Identifiable
import java.io.Serializable

data class NutritionBillSectionItemData(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val button: ButtonData? = null,
    val button2: ButtonData? = null,
    val bgColor: ZColorData? = null,
    val borderColor: ZColorData? = null,
    val paddingLayoutConfigData: LayoutConfigData? = LayoutConfigData(
        paddingStart = R.dimen.sushi_spacing_mini,
        paddingEnd = R.dimen.sushi_spacing_mini
    ),
    override val spacingConfiguration: SpacingConfiguration? = null,
    override val id: String? = null,

) : Serializable, UniversalRvData, SpacingConfigurationHolder, Identifiable
