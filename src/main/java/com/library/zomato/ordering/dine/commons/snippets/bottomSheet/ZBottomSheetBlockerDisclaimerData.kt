/*
 * UI-side form of the blocker disclaimer, built by toBottomSheetData, with its texts and colors
 * already wrapped in ZTextData and ZColorData.
 */
package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import java.io.Serializable

data class ZBottomSheetBlockerDisclaimerData(
        val title: ZTextData? = null,
        val subtitle: ZTextData? = null,
        val bgColor: ZColorData? = null,
        val borderColor: ZColorData? = null
): Serializable {

    companion object {

    }
}
