/*
 * Looks up template settings by type and binds a menu item's images into a CheckableItemView. Both
 * lookups take the first TemplateConfig whose groupTemplateType matches and cast its data to
 * BaseTemplateType; item metadata then indexes that type's itemConfig map by item type. Any miss
 * or failed cast yields null. The binding picks one of three layouts from which of two URLs are
 * non-blank.
 */
package app.location

import android.view.Gravity
import android.view.View
import app.utils.ResourceHelper
import app.ui.cost.CheckableItemView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.BaseTemplateMetaDataConfig
import com.library.zomato.ordering.data.groupTemplateTypes.BaseTemplateType
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.zomato.ui.lib.R as ZUiLibR
import com.zomato.ui.lib.utils.setLayoutGravity
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.zimageloader.ZImageLoader

object TemplateConfigHelper {
    fun findGroupTemplate(
        groupTemplates: List<TemplateConfig>?,
        groupTemplateType: String
    ): BaseTemplateType? {

        // The first match wins, so a later config with the same type is never returned.
        val templateConfig    = groupTemplates?.firstOrNull { it.groupTemplateType == groupTemplateType }
        // as? gives null rather than throwing when the data is some other type.
        val groupTemplateData = templateConfig?.groupTemplateData as? BaseTemplateType
        return groupTemplateData
    }

    fun findItemMetaConfig(
        groupTemplates : List<TemplateConfig>?,
        groupTemplateType : String,
        itemTemplateType : String
    ): BaseTemplateMetaDataConfig? {

        val templateConfig    = groupTemplates?.firstOrNull { it.groupTemplateType == groupTemplateType }
        val groupTemplateData = templateConfig?.groupTemplateData as? BaseTemplateType
        // A null itemConfig, or one without itemTemplateType as a key, gives null.
        val metaData =  groupTemplateData?.itemConfig?.get(itemTemplateType)
        return metaData
    }

    /**
     * Three cases: with an image URL, the image loads into the primary view and the dietary tag,
     * if any, into the secondary view; with only a tag, the primary view is hidden and the tag is
     * shown centred; with neither, the whole frame is hidden.
     */
    fun bindDietaryImages(zMenuItem: ZMenuItem, sushiCheckableStrip: CheckableItemView) {
        // A null or blank image URL falls through to the run branch below; otherwise useTiny gets
        // the size_48 pixel size for both width and height.
        zMenuItem.imageUrl?.takeIf { !it.isBlank() }?.let { url ->
            ZImageLoader.loadImageSimple(sushiCheckableStrip.primaryImageView, url.useTiny(ResourceHelper.getDimensionPixelSize(R.dimen.size_48), ResourceHelper.getDimensionPixelSize(R.dimen.size_48)))
            sushiCheckableStrip.primaryImageView.setMarginsFromResourcesDefault(top = ZUiLibR.dimen.sushi_spacing_between, bottom = ZUiLibR.dimen.sushi_spacing_between, end = ZUiLibR.dimen.sushi_spacing_macro)
            // When there is no non-blank tag URL, the secondary view is hidden instead.
            zMenuItem.resultantDietaryTagUrl?.takeIf { !it.isBlank() }?.let {
                ZImageLoader.loadImageSimple(sushiCheckableStrip.secondaryImageView, it.useTiny(ResourceHelper.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen), ResourceHelper.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen)))
                sushiCheckableStrip.secondaryImageView.setMarginsFromResourcesDefault(start = ZUiLibR.dimen.sushi_spacing_micro, top = ZUiLibR.dimen.sushi_spacing_macro)
            } ?: sushiCheckableStrip.secondaryImageView?.setVisibility(View.GONE)
        } ?: kotlin.run {
            // Reached only when the image URL is null or blank; if the tag URL is blank too, the
            // frame is hidden.
            zMenuItem.resultantDietaryTagUrl?.takeIf { !it.isBlank() }?.let {
                sushiCheckableStrip.primaryImageView?.setVisibility(View.GONE)
                ZImageLoader.loadImageSimple(sushiCheckableStrip.secondaryImageView, it.useTiny(ResourceHelper.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen), ResourceHelper.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen)))
                // With the primary image gone, the frame's layout gravity is set to
                // CENTER_VERTICAL.
                sushiCheckableStrip.frameLayout?.let { setLayoutGravity(it, Gravity.CENTER_VERTICAL) }
                sushiCheckableStrip.secondaryImageView.setMarginsFromResourcesDefault(start = ZUiLibR.dimen.sushi_spacing_nano, end = ZUiLibR.dimen.sushi_spacing_macro)
            } ?: kotlin.run { sushiCheckableStrip.frameLayout?.setVisibility(View.GONE) }
        }
    }
}
