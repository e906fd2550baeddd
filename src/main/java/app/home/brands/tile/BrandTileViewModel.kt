package app.home.brands.tile

import com.library.zomato.ordering.nitro.home.api.data.Brand
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeBrandData
import com.zomato.ui.android.utils.ViewUtils
import app.list.item.LegacyItem
import ui.rv.snap.BaseViewModel

/**
 * View model for a brand tile type.
 */
class BrandTileViewModel : BaseViewModel<Any?> {
    @JvmField
    var brandData: HomeBrandData? = null

    @JvmField
    var position = 0

    @JvmField
    var brandClickListener: BrandClickListener? = null

    /**
     * Only the two-function constructor assigns this; with the LegacyItem constructor, reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetTrigger: (resIds: String, chainId: Int) -> Boolean

    /**
     * Like bottomSheetTrigger, this is set only by the two-function constructor.
     */
    lateinit var deeplinkTrigger: (deeplink: String) -> Boolean

    constructor(clickListener: LegacyItem?) {
        // Only items that also handle brand clicks are kept as the listener
        brandClickListener = clickListener as? BrandClickListener
    }

    /**
     * For use without a click listener; taps then go to a deeplink or a brands bottom sheet.
     */
    constructor(
        triggerBrandsBottomSheet: (resIds: String, chainId: Int) -> Boolean,
        triggerDeeplink: (deeplink: String) -> Boolean
    ) {
        this.bottomSheetTrigger = triggerBrandsBottomSheet
        this.deeplinkTrigger = triggerDeeplink
    }

    override fun setItem(item: Any?) {
        // A non-null item of another type throws ClassCastException here.
        brandData = item as HomeBrandData?
        notifyChange()
    }

    /**
     * Tile height is 27.5% of ViewUtils.getScreenWidth(), less a further 10%: for 1000, round(275) = 275, minus
     * 27 gives 248.
     */
    fun getTileHeight(): Int {
        val toSubtract =
            Math.round(ViewUtils.getScreenWidth() * 0.275f)
        return toSubtract - (toSubtract * 0.1).toInt()
    }

    interface BrandClickListener {
        fun onBrandClick(data: Brand?)
    }
}
