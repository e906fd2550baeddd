/*
 * Renders MenuPromoV2Data promo tags. The layoutType chosen at construction (default 1) decides in
 * createViewHolder how each row is sized, and it is also handed to the holder. bindView stores the
 * item on the holder, then applies margins and padding from item.layoutConfigData and sets the tag
 * data. The listener is optional and defaults to null.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.MenuPromoV2ViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setMarginsFromResources

class MenuPromoV2Delegate(
    private val listener: MenuPromoV2ViewHolder.MenuPromoV2Listener? = null,
    private val layoutType: Int = 1
) : BaseScaleRenderer<MenuPromoV2Data, MenuPromoV2ViewHolder>(MenuPromoV2Data::class.java) {

    override fun bindView(item: MenuPromoV2Data, holder: MenuPromoV2ViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            // The item is stored on the holder before its views are configured.
            menuPromoV2Data = item
            // Margins are resolved through setMarginsFromResources, while padding below is
            // converted with getPixelOffset before setPadding, which takes pixel values.
            tagUniversalView.setMarginsFromResources(
                startMargin = item.layoutConfigData.marginStart,
                topMargin = item.layoutConfigData.marginTop,
                endMargin = item.layoutConfigData.marginEnd,
                bottomMargin = item.layoutConfigData.marginBottom,
            )
            tagUniversalView.setPadding(
                tagUniversalView.context.getPixelOffset(item.layoutConfigData.paddingStart),
                tagUniversalView.context.getPixelOffset(item.layoutConfigData.paddingTop),
                tagUniversalView.context.getPixelOffset(item.layoutConfigData.paddingEnd),
                tagUniversalView.context.getPixelOffset(item.layoutConfigData.paddingBottom),
            )
            // Inside apply, this is the holder, so this.listener reads the holder's listener
            // property and not the delegate's private field. The 4 is passed through unchanged.
            tagUniversalView.setTagData(
                item.tagData,
                4,
                this.listener
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): MenuPromoV2ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.menu_promos_v2_view,
            parent,
            false
        )

        // Layout type 1 sizes each promo for a horizontal carousel; any other type fills the width
        when (layoutType) {
            // The helper always receives layoutType = 2 here, independent of the delegate's own
            // layoutType of 1.
            1 ->
                view.applyParamsForNumberOfItemsFromResources(
                    numberOfItemsRes = R.dimen.items_per_screen_menu_promo,
                    layoutType = 2
                )

            else ->
                view.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )

        }

        // layoutType is passed on as well, so the holder sees the same value that chose the sizing
        // above.
        return MenuPromoV2ViewHolder(view, listener, layoutType)
    }
}
