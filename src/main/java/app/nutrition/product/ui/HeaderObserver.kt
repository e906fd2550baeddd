/*
 * Applies header data to the fragment's toolbar: the title, the first right icon, and a click
 * listener for that icon. A null value leaves the toolbar unchanged, and a missing view is skipped
 * by the safe calls.
 */
package app.nutrition.product.ui

import androidx.lifecycle.Observer
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductFragment
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionHeaderContainer
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setZTextDataDefault

class HeaderObserver(val fragment: NutritionProductFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Any non-null value of another type makes this cast throw.
        t as NutritionHeaderContainer?
        if (t != null) {
            fragment.view?.findViewById<ZTextView>(R.id.toolbarTitle)
                ?.setZTextDataDefault(ZTextData.create(36, t.title))
            fragment.view?.findViewById<ZIconFontTextView>(R.id.toolbar_icon_end)
                ?.setIconViewData(t.rightIcons?.getOrNull(0))
            // The listener keeps this observer and the container, so a later click reads the first
            // icon's action from this data.
            fragment.view?.findViewById<ZIconFontTextView>(R.id.toolbar_icon_end)
                ?.setOnClickListener(RightIconClickListener(this, t))
        }
    }
}
