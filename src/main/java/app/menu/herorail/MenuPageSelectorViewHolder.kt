/*
 * Holds a carousel view binding together with a listener that receives the position of the
 * selected page.
 */
package app.menu.herorail

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageCarouselView

class MenuPageSelectorViewHolder(
    val binding: ImageCarouselView,
    val listener: PageSelectListener
) : RecyclerView.ViewHolder(binding.root) {

    interface PageSelectListener {
        fun onPageSelected(position: Int)
    }
}
