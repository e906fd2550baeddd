/*
 * A plain holder, not a RecyclerView.ViewHolder, that looks up a location row's title, two
 * subtitles, icon and button once from the given view and keeps a listener that receives the
 * ActionItemData of a location click.
 */
package app.cart.billing.holders

import android.view.View
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData

class LocationViewHolder(
    val itemView: View,
    val locationChangeListener: LocationChangeClickListener
) {
    interface LocationChangeClickListener {
        fun onLocationClicked(data: ActionItemData)
    }

    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val subtitle2View: ZTextView = itemView.findViewById(R.id.subtitle2)
    val iconView: ZIconFontTextView = itemView.findViewById(R.id.iconfont)
    val buttonView: ZButton = itemView.findViewById(R.id.button)
}
