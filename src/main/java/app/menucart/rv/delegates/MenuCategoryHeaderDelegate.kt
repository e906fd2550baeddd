/*
 * Renders menu category headers. The first inflated header records the title's default colors, and
 * later binds use them to reset the title color.
 */
package app.menucart.rv.delegates

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setTextOrHideDefault

class MenuCategoryHeaderDelegate : BaseScaleRenderer<MenuCategoryHeaderData, SimpleViewHolder>(
  MenuCategoryHeaderData::class.java,
) {

  /**
   * Shared by every view this delegate creates and set at most once, from the first inflated
   * layout. It stays null until createViewHolder has run, and then no color reset happens.
   */
  private var defaultTitleColors: ColorStateList? = null

  override fun bindView(
    item: MenuCategoryHeaderData,
    vh: SimpleViewHolder?,
  ) {
    super.bindView(item, vh)
    vh?.itemView?.run {
      val context = context
      // With no configured background color the row turns transparent, so a recycled header does
      // not show an earlier item's background.
      setBackgroundColor(context.getColorFromData(item.sectionHeaderColorConfig?.bgColor) ?: ResourceHelper.getColor(R.color.color_transparent))

      val titleView = findViewById<TextView>(R.id.title)
      titleView?.setTextOrHideDefault(item.title)
      // Without a configured title color the title uses the layout's default color, which also clears
      // a color left on a recycled view.
      context.getColorFromData(item.sectionHeaderColorConfig?.titleTextColor)?.let {
        titleView?.setTextColor(it)
      } ?: defaultTitleColors?.let { titleView?.setTextColor(it) }
    }
  }

  override fun createViewHolder(parent: ViewGroup): SimpleViewHolder =
    SimpleViewHolder(
      LayoutInflater.from(parent.context).inflate(
        R.layout.layout_menu_category_header,
        parent,
        false,
      ).also { defaultTitleColors = defaultTitleColors ?: it.findViewById<TextView>(R.id.title)?.textColors },
    )
}
