/*
 * Abstract RecyclerView holder that adds nothing to its base class.
 */
package app.ui.rv.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
