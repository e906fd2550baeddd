/*
 * Supplies list-adapter view holders for user items, each wrapping a new UserItemView built
 * without a listener, so taps on it only toggle selection.
 */
package dine.timeline.user

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem

class UserItemDelegate() :
    CardWidthRenderer<ZDineUserItem>(ZDineUserItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZDineUserItem> =
        DelegatingViewHolder(dine.timeline.user.UserItemView(parent.context))
}
