/*
 * Wraps one photo's details as a list item of type 561 that also supplies spacing.
 */
package app.feed.items

import app.grid.SpacingProvider
import app.list.item.Typed
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class PhotoItem(val photoDetails: ZPhotoDetails) : Typed, SpacingProvider {

    companion object {
        const val TYPE = 561
    }

    var spanCount : Int = 1

    override fun getType(): Int = TYPE

    /**
     * Spacing mirrors spanCount, which defaults to 1, so setting spanCount changes it.
     */
    override val spacing: Int get() = spanCount

}
