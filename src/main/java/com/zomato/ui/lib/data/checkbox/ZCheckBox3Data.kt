/*
 * Holds a checkbox row that is ready to display, with styled ZTextData in place of raw text data
 * and an optional spacing configuration.
 */
package com.zomato.ui.lib.data.checkbox

import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The checked, mandatory and disabled flags are non-null, so whoever builds this object must turn
 * the nullable CheckBox3Data values into definite true or false. Only isChecked and the spacing
 * can change after the object is built.
 */
open class ZCheckBox3Data(
    val groupID: String?,
    val id: String?,
    val leftIcon: IconData?,
    val titleData: ZTextData?,
    val subTitleData: ZTextData?,
    var isChecked: Boolean,
    val isMandatory: Boolean,
    val isDisabled: Boolean,
    val errorText: ZTextData?,
    val deselectIDs: List<String?>?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder {

    companion object {}

}
