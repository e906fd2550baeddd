package app.menu.herorail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.transition.TransitionManager
import app.utils.ResourceHelper
import app.utils.ZImageUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.zimageloader.ZImageLoader
import menucart.customisation.MembershipItemChecker

/**
 * A menu dish row with the dish's image beside it. Tapping the image reports it to the listener,
 * which decides whether the image expands; the expanded image spans the row at the expanded size.
 */
open class MenuItemWithImageViewHolder(
    itemView: View,
    membershipItemChecker: MembershipItemChecker,
    override val listener: MenuItemWithImageListener
) : MenuItemViewHolder2(itemView, membershipItemChecker, listener) {

    interface MenuItemWithImageListener : MenuItemListener {
        fun onMenuItemImageClicked(item: MenuItemData, position: Int, isSelected: Boolean)
    }

    val imageView: View = itemView.findViewById(R.id.image_view)
    val imageLayoutParams: ViewGroup.LayoutParams = imageView.layoutParams

    val collapsedImageWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.menu_new_grid_item_image_width)
    val collapsedImageHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.menu_new_grid_item_image_height)
    val collapsedWidth = collapsedImageWidth
    val collapsedHeight = collapsedImageHeight
    val expandedImageHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.expanded_image_menu_item)

    /**
     * The expanded image fills the row's width, less the row's own padding.
     */
    val expandedImageWidth: Int
        get() = (itemView.width.takeIf { it > 0 } ?: itemView.resources.displayMetrics.widthPixels) -
            itemView.paddingLeft - itemView.paddingRight
    val expandedWidth: Int get() = expandedImageWidth
    val expandedHeight = expandedImageHeight

    init {
        imageView.setOnClickListener {
            viewModel.item?.let {
                listener.onMenuItemImageClicked(it, adapterPosition, it.imageExpanded)
            }
        }
    }

    override fun bind(menuItem: MenuItemData?) {
        super.bind(menuItem)
        menuItem?.let { bindData(it) }
    }

    /**
     * Binds the image part of the row: the image shows at the item's saved expanded state.
     */
    open fun bindData(data: MenuItemData) {
        applyExpandedState(data.imageExpanded, true)
    }

    fun expandImages(animate: Boolean) {
        if (animate) (itemView as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        applyExpandedState(true, true)
    }

    fun collapseImages(animate: Boolean) {
        if (animate) (itemView as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        applyExpandedState(false, true)
    }

    /**
     * Sizes the image for the state and, when asked, loads the first image of the item's media at
     * that size.
     */
    open fun applyExpandedState(isExpanded: Boolean, shouldLoadImage: Boolean) {
        val width = if (isExpanded) expandedImageWidth else collapsedImageWidth
        val height = if (isExpanded) expandedImageHeight else collapsedImageHeight
        imageLayoutParams.width = if (isExpanded) expandedWidth else collapsedWidth
        imageLayoutParams.height = if (isExpanded) expandedHeight else collapsedHeight
        imageView.layoutParams = imageLayoutParams
        onExpandedChanged(isExpanded)
        if (shouldLoadImage) {
            val url = viewModel.item?.media?.firstOrNull { it.type == "image" }?.mediaData
                ?.let { it as? ImageData }?.url
            loadImage(ZImageUtils.getProportionalImageUrl(url, height, width), width, height)
        }
    }

    /**
     * Keeps the item's state in step with what the row shows, so a rebind restores it.
     */
    open fun onExpandedChanged(isExpanded: Boolean) {
        viewModel.item?.imageExpanded = isExpanded
    }

    open fun loadImage(url: String?, width: Int, height: Int) {
        (imageView as? ImageView)?.let {
            if (url.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                ZImageLoader.loadImage(it, null, url)
            }
        }
    }
}
