/*
 * Input row that joins ZInputTypeData with the form's grouping fields. The caller may pass
 * parentGroupID, and isChild starts false.
 */
package com.zomato.library.edition.form.models

import com.zomato.library.edition.form.interfaces.EditionFormRVData
import com.zomato.ui.lib.data.inputtext.InputTextData
import com.zomato.ui.lib.data.inputtext.ZInputTypeData

class EditionZInputTypeData(
    inputData: InputTextData,
    override var parentGroupID: String? = null,
) : ZInputTypeData(inputData), EditionFormRVData {
    /**
     * By default the group is the input's own id.
     */
    override var groupID: String? = inputData.id
    override var isChild: Boolean = false
}
