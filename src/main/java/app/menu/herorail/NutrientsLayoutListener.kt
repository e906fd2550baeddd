/*
 * Lays out nutrient tiles once the nutrients strip has been measured. On the first global layout
 * it unregisters itself, splits the width into four columns with 20dp gaps, and appends one
 * NutrientView per entry.
 */
package app.menu.herorail

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.healthy.nutrients.NutrientView
import com.library.zomato.ordering.healthy.data.NutrientsData
import com.zomato.ui.android.utils.ViewUtils
import android.view.View
import com.library.zomato.ordering.R

class NutrientsLayoutListener(private val holder: MenuCustomisationHeaderViewHolder, private val nutrients: List<NutrientsData>): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing the listener first makes this run once per registration, since global layout
        // fires on every layout pass.
        holder.itemView.findViewById<View>(R.id.scrollview_nutrients_container).viewTreeObserver.removeOnGlobalLayoutListener(this)
        val totalWidth = holder.itemView.findViewById<View>(R.id.scrollview_nutrients_container).width
        // Subtracts three 20dp gaps and splits the rest four ways: if 20dp is 60px, a 1000px
        // container gives (1000 - 180) / 4 = 205px per tile.
        val gap = (totalWidth- (3 * ViewUtils.dpToPx(20f)))/4
        val nutrientWidth = gap.toInt()
        for((index, data) in nutrients.withIndex()) {
            val params = LinearLayout.LayoutParams(nutrientWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
            // The last tile gets no end margin, so four tiles fill the width exactly: 4 × 205 + 3
            // × 60 = 1000.
            if(index < nutrients.size-1) {
                params.marginEnd = ViewUtils.dpToPx(20f).toInt()
            }
            val nutrientView = NutrientView(holder.itemView.findViewById<View>(R.id.scrollview_nutrients_container).context)
            nutrientView.setData(data)
            holder.itemView.findViewById<LinearLayout>(R.id.nutrients_container).addView(nutrientView, params)
        }
    }
}
