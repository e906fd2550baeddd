/*
 * Holds a header's root view and the interaction its click listener calls.
 */
package app.ui.text.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(
    val rootView: View,
    val interaction: HeaderInteraction
) : RecyclerView.ViewHolder(rootView) {
}
