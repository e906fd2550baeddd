/*
 * Pressing the view sends a back press to the fragment's host activity, if it is attached.
 */
package app.nutrition.product.ui

import android.view.View
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductFragment

class BackPressClickListener(val fragment: NutritionProductFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.activity?.onBackPressed()
    }
}
