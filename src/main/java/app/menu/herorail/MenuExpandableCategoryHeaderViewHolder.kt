/*
 * Header row for a category inside a menu whose items can be folded away. The view fields hand
 * this row's views to ExpandableHeaderViewHolder by id. The two callbacks pass the category's id
 * and new expand state, or its menu id, to the optional communicator. With no communicator, both
 * taps do nothing.
 */
package app.menu.herorail

import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableCategoryHeaderData
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.lib.atom.ZCircularTextView
import com.zomato.ui.lib.atom.ZTextView

/**
 * Header of a category inside a menu that folds its items away; a tap reports the category's new
 * state to the communicator, and the link opens the offer of the menu that holds the category.
 */
class MenuExpandableCategoryHeaderViewHolder(
    itemView: View,
    private val communicator: MenuExpandableCategoryHeaderCommunicator?
) : ExpandableHeaderViewHolder<MenuExpandableCategoryHeaderData>(itemView) {

    /**
     * iconView is a var so bindIconView can swap in another ImageView; the other views are fixed
     * at construction and stay null when the layout lacks their id.
     */
    override var iconView: ImageView? = itemView.findViewById(R.id.expandable_icon)
    override val titleView: ZTextView? = itemView.findViewById(R.id.title)
    override val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    override val countView: ZCircularTextView? = itemView.findViewById(R.id.count)
    override val linkButton: ZLinkButton? = itemView.findViewById(R.id.linkButton)
    override val subtitle2View: ZTextView? = itemView.findViewById(R.id.subtitle2)
    override val separatorView: NitroZSeparator? = itemView.findViewById(R.id.separator)
    /**
     * Unlike the nullable views, this one is declared non-null, so a layout without
     * expandable_container fails when the holder is constructed.
     */
    override val transitionContainer: ViewGroup = itemView.findViewById(R.id.expandable_container)

    override fun bindIconView(icon: ImageView) {
        // Takes the given icon as is and leaves the previous icon's visibility untouched, unlike
        // MenuExpandableHeaderViewHolder, which hides the old one.
        iconView = icon
    }

    override fun onExpandChanged(expand: Boolean, data: MenuExpandableCategoryHeaderData) {
        // Sends the category's own id, not its menu's, together with the row's current adapter
        // position so the communicator can update that row.
        communicator?.expandOrCollapseMenuHeader(data.id, expand, adapterPosition)
    }

    override fun onLinkClicked(data: MenuExpandableCategoryHeaderData) {
        // Passes the id of the menu holding the category, which may be null, rather than the
        // category's id.
        communicator?.onLinkButtonClick(data.menuId)
    }

    interface MenuExpandableCategoryHeaderCommunicator {
        fun expandOrCollapseMenuHeader(id: String, expand: Boolean, position: Int)
        fun onLinkButtonClick(menuId: String?)
    }
}
