/*
 * Wraps an arbitrary view with no lookups, exposing it as rootView.
 */
package app.edition.snippet.imagetext

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlainViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    val rootView = rootView
}
