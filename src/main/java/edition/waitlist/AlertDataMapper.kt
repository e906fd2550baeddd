/*
 * Derives alert dialog data from the waitlist base response by handing the response to the
 * repository.
 */
package edition.waitlist

import androidx.arch.core.util.Function
import edition.repository.EditionApiContract
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionAlertDialogData

class AlertDataMapper(private val repo: EditionApiContract) : Function<Resource<EditionBaseResponse>, EditionAlertDialogData?> {

    override fun apply(input: Resource<EditionBaseResponse>): EditionAlertDialogData? {
        // Only successful responses that carry data are asked for dialog data.
        return if (input.status == Resource.Status.SUCCESS) {
            // When getAlertDialogData returns null, the result is also null, which
            // AlertDialogObserver then skips.
            input.data?.let { repo.getAlertDialogData(it) }
        } else null
    }
}
