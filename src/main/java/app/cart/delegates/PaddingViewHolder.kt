/*
 * Plain holder that exposes its inflated view, with no binding logic beyond
 * RecyclerView.ViewHolder.
 */
package app.cart.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PaddingViewHolder(val view: View) : RecyclerView.ViewHolder(view)
