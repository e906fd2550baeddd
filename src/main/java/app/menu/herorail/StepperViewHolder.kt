/*
 * Holds a stepper row's stepper, title and subtitle views, found once when the holder is created.
 */
package app.menu.herorail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.android.textViews.ZTextView
import com.zomato.ui.lib.molecules.ZStepper

class StepperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Declared nullable so a layout lacking any of these ids leaves the field null instead of
     * failing construction.
     */
    val stepper: ZStepper? = itemView.findViewById(R.id.dish_stepper)
    val titleView: ZTextView? = itemView.findViewById(R.id.titleTV)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitleTV)
}
