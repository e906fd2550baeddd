/*
 * Plain holder for the header row. The binding argument is accepted but not kept.
 */
package app.address.ui.delegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.databinding.LayoutLocationHeaderV2Binding

class LocationHeaderViewHolder(
    binding: LayoutLocationHeaderV2Binding,
    v: View
): RecyclerView.ViewHolder(v)
