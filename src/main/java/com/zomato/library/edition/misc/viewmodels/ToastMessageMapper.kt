/*
 * Turns a form-post resource into a toast text: the resource message for loading or error
 * statuses, null on success.
 */
package com.zomato.library.edition.misc.viewmodels

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse

object ToastMessageMapper :
    Function<Resource<EditionGenericFormPostResponse>, String?> {
    override fun apply(input: Resource<EditionGenericFormPostResponse>): String? {
        return if (input.status != Resource.Status.SUCCESS) {
            input.message
        } else null
    }
}
