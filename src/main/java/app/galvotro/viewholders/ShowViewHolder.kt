/*
 * Holder for show rows; its view is inflated from item_show with the parent's layout params but is
 * not attached to it.
 */
package app.galvotro.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.CommonHelpers
import com.application.zomato.galvotro.R

class ShowViewHolder(group: ViewGroup) : RecyclerView.ViewHolder(CommonHelpers.layoutInflaterFrom(group, "viewGroup").inflate(R.layout.item_show, group, false))
