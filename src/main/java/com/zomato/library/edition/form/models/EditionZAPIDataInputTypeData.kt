/*
 * Row wrapping an EditionInputTextData, built only through the companion invoke because the
 * constructor is private. It copies the input's starting text into its own mutable text and also
 * holds a loader flag and a layout config.
 */
package com.zomato.library.edition.form.models

import app.ui.snippet.layout.LayoutConfigProvider
import com.zomato.library.edition.misc.models.EditionInputTextData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class EditionZAPIDataInputTypeData private constructor(
    val editionInputTextData: EditionInputTextData,
) : UniversalRvData, LayoutConfigProvider {

    /**
     * Lets callers write EditionZAPIDataInputTypeData(data, config) as if calling a constructor.
     */
    companion object {
        /** A row for the input, laid out by [layoutConfigData] when given. */
        operator fun invoke(editionInputTextData: EditionInputTextData, layoutConfigData: LayoutConfigData?) =
            EditionZAPIDataInputTypeData(editionInputTextData).apply {
                // apply runs after init, so a given config replaces the default, while a null one
                // keeps it.
                layoutConfigData?.let { this.layoutConfigData = it }
            }
    }

    var text: String? = null

    /**
     * This block must follow the text initializer, or that initializer's null would overwrite the
     * copied text.
     */
    init {
        // Null when the input has no text. Later changes to text leave editionInputTextData
        // unchanged.
        text = editionInputTextData.text?.text
    }

    var showLoader: Boolean = false

    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
}
