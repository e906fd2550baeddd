/*
 * Immutable row model for a customisation option drawn with an image, pairing the menu item and
 * its group with separate images and colour settings for each selection state.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.BaseTemplateColorConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Only the subtitle, the images, the colour configs and groupKind may be null; maxHeight is not
 * checked here.
 */
data class MenuCustomisationGroupTemplateWithImage1Data(
    val subtitle: TextData?,
    val selectedImage: ImageData?,
    val unSelectedImage: ImageData?,
    val zMenuItem: ZMenuItem,
    val selectedColorConfig: BaseTemplateColorConfigData?,
    val availableColorConfig: BaseTemplateColorConfigData?,
    val unavailableColorConfig: BaseTemplateColorConfigData?,
    val groupId: String,
    val groupKind: String?,
    val maxHeight: Int
) : UniversalRvData
