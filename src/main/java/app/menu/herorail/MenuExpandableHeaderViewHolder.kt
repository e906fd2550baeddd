/*
 * Header row for a whole menu whose items can be folded away. The view fields give the row's views
 * to ExpandableHeaderViewHolder by id. The two callbacks pass the menu's id to the optional
 * communicator, once with the new expand state and the row's position, and once when the link is
 * tapped. When the communicator is null, both taps are dropped.
 */
package app.menu.herorail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.lib.atom.ZCircularTextView
import com.zomato.ui.lib.atom.ZTextView

/**
 * Header of a menu that folds its items away; a tap reports the new state to the communicator,
 * which updates the list, and the link opens the menu's offer.
 */
class MenuExpandableHeaderViewHolder(
    itemView: View,
    private val communicator: MenuExpandableHeaderCommunicator?
) : ExpandableHeaderViewHolder<MenuExpandableHeaderData>(itemView) {

    /**
     * A var, so bindIconView can replace it; the other views are looked up once and are null
     * wherever the layout lacks their id.
     */
    override var iconView: ImageView? = itemView.findViewById(R.id.expandable_icon)
    override val titleView: ZTextView? = itemView.findViewById(R.id.title)
    override val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    override val countView: ZCircularTextView? = itemView.findViewById(R.id.count)
    override val linkButton: ZLinkButton? = itemView.findViewById(R.id.linkButton)
    override val subtitle2View: ZTextView? = itemView.findViewById(R.id.subtitle2)
    override val separatorView: NitroZSeparator? = itemView.findViewById(R.id.separator)
    /**
     * Declared non-null, so inflating a layout without expandable_container makes construction
     * fail.
     */
    override val transitionContainer: ViewGroup = itemView.findViewById(R.id.expandable_container)

    override fun bindIconView(icon: ImageView) {
        // Reference comparison: binding the same icon again changes nothing, while a different
        // icon hides the old one before taking its place, so only one icon stays visible.
        if (icon !== iconView) {
            iconView?.visibility = View.GONE
            iconView = icon
        }
    }

    override fun onExpandChanged(expand: Boolean, data: MenuExpandableHeaderData) {
        communicator?.expandOrCollapseMenuHeader(data.id, expand, adapterPosition)
    }

    override fun onLinkClicked(data: MenuExpandableHeaderData) {
        // Here the header's own id is the menu id; the category header instead sends its data's
        // separate menuId.
        communicator?.onLinkButtonClick(data.id)
    }

    interface MenuExpandableHeaderCommunicator {
        fun expandOrCollapseMenuHeader(id: String, expand: Boolean, position: Int)
        fun onLinkButtonClick(menuId: String?)
    }
}
