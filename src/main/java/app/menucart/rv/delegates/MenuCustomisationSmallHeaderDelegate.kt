/*
 * Binds a one-line small header in the customisation list and inflates its layout into a
 * TitleViewHolder. The title color is resolved through a nested chain, from
 * customizationHelperData to its bottom-sheet color config to its header color config. It is
 * applied only when every link is non-null and the color resolves; otherwise the text color is
 * left untouched.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.menu.herorail.TitleViewHolder
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.zomato.ui.lib.utils.getColorFromData

/**
 * Delegate for rendering the small header of the menu customisation list
 */
class MenuCustomisationSmallHeaderDelegate :
    BaseScaleRenderer<MenuCustomisationSmallHeaderData, TitleViewHolder>(MenuCustomisationSmallHeaderData::class.java) {

    override fun bindView(data: MenuCustomisationSmallHeaderData, holder: TitleViewHolder?) {
        super.bindView(data, holder)
        holder?.apply {
            data.customizationHelperData?.customisationBottomSheetColorConfig?.let { config ->
                ResourceHelper.context?.let { context ->
                    context.getColorFromData(config.headerColorConfig?.titleTextColor)?.let {
                        titleView.setTextColor(it)
                    }
                }
            }
            titleView.text = data.title
        }
    }

    override fun createViewHolder(parent: ViewGroup): TitleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_menu_customisation_small_header, parent, false)
        return TitleViewHolder(view)
    }
}
