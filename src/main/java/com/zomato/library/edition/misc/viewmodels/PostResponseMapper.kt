/*
 * Passes a form-post response through only when the resource succeeded, so observers see null
 * while loading or after an error.
 */
package com.zomato.library.edition.misc.viewmodels

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse

object PostResponseMapper :
    Function<Resource<EditionGenericFormPostResponse>, EditionGenericFormPostResponse?> {
    override fun apply(input: Resource<EditionGenericFormPostResponse>): EditionGenericFormPostResponse? {
        return if (input.status == Resource.Status.SUCCESS) {
            input.data
        } else null
    }
}
