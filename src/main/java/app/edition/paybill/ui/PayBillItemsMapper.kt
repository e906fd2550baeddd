/*
 * Maps a bill resource to the recycler-view items for the screen. Only a SUCCESS resource is
 * curated from its item list; every other status yields null.
 */
package app.edition.paybill.ui

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.library.edition.paybill.EditionPayBillResponse
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

object PayBillItemsMapper : Function<Resource<EditionPayBillResponse>, List<UniversalRvData?>?> {
    override fun apply(resource: Resource<EditionPayBillResponse>): List<UniversalRvData?>? {
        return if (resource.status == Resource.Status.SUCCESS) {
            EditionGenericListCurator.curate(resource.data?.items)
        } else {
            null
        }
    }
}
