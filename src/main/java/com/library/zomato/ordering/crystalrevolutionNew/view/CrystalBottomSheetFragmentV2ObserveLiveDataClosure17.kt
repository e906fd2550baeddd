/*
 * Copies the text of a CopyToClipboardData to the clipboard through ActivityUtils, passing the
 * copied_to_clipboard string resource along with it.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import app.common.ActivityUtils
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.data.CopyToClipboardData

class CrystalBottomSheetFragmentV2ObserveLiveDataClosure17(private val fragment: CrystalBottomSheetFragmentV2) : Function1<CopyToClipboardData, Unit> {
    override fun invoke(it: CopyToClipboardData) {
        ActivityUtils.copyToClipboard(fragment.context, it.text,
            ResourceHelper.getString(R.string.copied_to_clipboard)
        )
    }

}
