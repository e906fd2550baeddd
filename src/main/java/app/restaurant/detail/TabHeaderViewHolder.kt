package app.restaurant.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.host.callbacks.ActionClickListener
import com.application.zomato.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

/**
 * Finds the header views once at construction so binding does no repeated lookups; the click
 * listener is held for the header's button and icon taps (TabHeaderClickListener) but not
 * attached here.
 */
class TabHeaderViewHolder(
        itemView: View,
        @JvmField val resTabHeaderInteraction: ActionClickListener
) : RecyclerView.ViewHolder(itemView) {
    internal val title: ZTextView = itemView.findViewById(R.id.tabPageTitle)
    internal val subtitle: ZTextView = itemView.findViewById(R.id.tabPageSubTitle)
    internal val actionButton: ZButton = itemView.findViewById(R.id.headerTitleAction)
    internal val rightIcon: ZIconFontTextView = itemView.findViewById(R.id.right_icon)
    internal val iconImage: ZRoundedImageView = itemView.findViewById(R.id.iconImage)
}
