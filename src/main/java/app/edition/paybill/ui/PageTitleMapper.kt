/*
 * Maps a pay-bill response resource to its page title, giving null while loading, on error, or
 * when a successful response carries no data.
 */
package app.edition.paybill.ui

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import com.zomato.library.edition.paybill.EditionPayBillResponse
import com.zomato.ui.lib.data.text.TextData

object PageTitleMapper : Function<Resource<EditionPayBillResponse>, TextData?> {
    override fun apply(resource: Resource<EditionPayBillResponse>): TextData? =
        if (resource.status == Resource.Status.SUCCESS) {
            resource.data?.pageTitle
        } else {
            null
        }
}
