/*
 * Returns the spacing for an adapter position: micro spacing for generic renderer items whose
 * additional info has version LITE. Every other position gets macro spacing, including
 * out-of-range indexes, other item types and items with null info.
 */
package com.library.zomato.ordering.searchv14

import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.data.Version
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionGenericRenderer

class AutoSuggestionV14FragmentSetupRecyclerViewInlinedApplyLambda1(val f: AutoSuggestionV14Fragment) : (Int) -> Int {
    override fun invoke(it: Int): Int {
        val item =
            f.autoSuggestAdapter.getItems().getOrNull(it) as? AutoSuggestionGenericRenderer.Data
        if (item?.aditionalInfo?.version == Version.LITE) {
            return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        }
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    }
}
