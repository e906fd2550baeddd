/*
 * Radio-button row that joins ZRadioButtonData with the form's grouping fields and a location flag
 * copied from EditionRadioButtonData.
 */
package com.zomato.library.edition.form.models

import com.zomato.library.edition.form.interfaces.EditionFormRVData
import com.zomato.library.edition.evlavan.EditionRadioButtonData
import com.zomato.ui.lib.data.radiobutton.ZRadioButtonData

class EditionZRadioButtonData : ZRadioButtonData, EditionFormRVData {
    override var parentGroupID: String? = null
    /**
     * Starts as the inherited radioGroupID, read after the super constructor has run.
     */
    override var groupID: String? = radioGroupID
    override var isChild: Boolean = false

    val shouldCaptureLocation: Boolean?

    constructor(data: EditionRadioButtonData?, radioGroupId: String?) : super(data, radioGroupId) {
        // Null when data is null or has no flag.
        shouldCaptureLocation = data?.shouldCaptureLocation
    }
}
