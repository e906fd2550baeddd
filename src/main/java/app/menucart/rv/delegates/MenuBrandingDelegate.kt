/*
 * Renders the branding footer row of a recycler list. createViewHolder inflates item_menu_footer
 * into a BrandingViewHolder, and bindView maps each MenuBrandingData onto the holder.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuBrandingData
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import ordering.menu.combo.listener.BrandingViewHolder

class MenuBrandingDelegate : BaseScaleRenderer<MenuBrandingData, BrandingViewHolder>(
  MenuBrandingData::class.java,
) {

  override fun createViewHolder(parent: ViewGroup): BrandingViewHolder =
    BrandingViewHolder(
      LayoutInflater.from(parent.context).inflate(
        R.layout.item_menu_footer, parent,
        false,
      ),
    )

  override fun bindView(
    item: MenuBrandingData,
    vh: BrandingViewHolder?,
  ) {
    super.bindView(item, vh)
    vh?.run {
      // The holder takes a branding type from another package, so a new one is built from the list
      // item's text and image on every bind.
      bindBranding(
        com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.MenuBrandingData(
          item.text,
          item.image,
        ),
      )
      // Padding comes from the item's layout config on every bind, so a recycled view does not
      // keep padding from an earlier item.
      itemView.setPaddingFromLayoutConfig(item.paddingLayoutConfigData)
    }
  }
}
