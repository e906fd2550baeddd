/*
 * Turns any resource into a loading flag that is true only when its status is LOADING.
 */
package app.edition.paybill.ui

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource

object ResourceStatusMapper : Function<Resource<*>, Boolean> {
    override fun apply(input: Resource<*>) = input.status == Resource.Status.LOADING
}
