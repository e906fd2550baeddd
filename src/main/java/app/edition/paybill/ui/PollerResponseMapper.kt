/*
 * Unwraps a poller response resource, passing its data through only when the status is SUCCESS and
 * giving null for loading or error states.
 */
package app.edition.paybill.ui

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import com.zomato.library.edition.paybill.EditionPayBillPollerResponse

object PollerResponseMapper : Function<Resource<EditionPayBillPollerResponse>, EditionPayBillPollerResponse?> {
    override fun apply(resource: Resource<EditionPayBillPollerResponse>): EditionPayBillPollerResponse? =
        if (resource.status == Resource.Status.SUCCESS) {
            resource.data
        } else {
            null
        }
}
