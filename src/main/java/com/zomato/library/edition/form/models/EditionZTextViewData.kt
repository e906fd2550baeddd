/*
 * Text row that forwards its arguments to ZTextViewItemRendererData, passing null as the third and
 * fourth arguments, and adds the form's grouping fields.
 */
package com.zomato.library.edition.form.models

import com.zomato.library.edition.form.interfaces.EditionFormRVData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionZTextViewData(
    textViewItemData: ZTextViewItemData,
    rendererType: Int? = 0,
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var isInactive: Boolean = false,
    rendererValue: Int = Int.MIN_VALUE,
    override val sideType: Int? = null,
) : ZTextViewItemRendererData(
    textViewItemData,
    rendererType,
    null,
    null,
    bgColor,
    spacingConfiguration,
    isInactive,
    rendererValue,
    sideType
), EditionFormRVData {
    /**
     * The grouping fields start unset (null, null, false) and are mutable vars.
     */
    override var groupID: String? = null
    override var isChild: Boolean = false
    override var parentGroupID: String? = null
}
