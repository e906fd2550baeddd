package app.menu.herorail

import android.widget.TextView
import com.library.zomato.ordering.R
import com.zomato.ui.lib.molecules.ZStepper

/**
 * Run once the row is laid out: the out-of-stock tag takes the stepper's place, so it is made at
 * least as wide as the stepper, and the two line up from row to row.
 */
class OutOfStockTagRunnable(private val holder: MenuItemViewHolder2) : Runnable {

    override fun run() {
        val tag = holder.itemView.findViewById<TextView>(R.id.out_of_stock_tag) ?: return
        val stepper = holder.itemView.findViewById<ZStepper>(R.id.dish_stepper) ?: return
        if (stepper.width > 0) tag.minWidth = stepper.width
    }
}
