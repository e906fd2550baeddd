/*
 * One benefit row of the plan page header: image, title, subtitle, separator value, background
 * colour, circular-image flag and spacing.
 */
package com.application.zomato.pro.planPage.domain

import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

import java.io.Serializable

/**
 * Every parameter has a default, so a bare constructor call works; serializing an instance needs
 * each non-null field's type to be serializable too.
 */
data class ZProPlanPageBenefitsItemData(

    val image: ZImageData? = null,

    val title: ZTextData? = null,

    val subtitle: ZTextData? = null,

    val showBottomSeparator: Int?=null,

    val bgColor: ZColorData? = null,

    val isImageCircular: Boolean = false,

    override val spacingConfiguration: SpacingConfiguration? = null

) : Serializable, SpacingConfigurationHolder {
    companion object

}
