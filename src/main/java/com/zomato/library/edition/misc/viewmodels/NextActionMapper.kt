/*
 * Pulls the next action out of a form-post resource for Transformations.map, giving null for any
 * non-SUCCESS status and for a successful resource without data.
 */
package com.zomato.library.edition.misc.viewmodels

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse

object NextActionMapper :
    Function<Resource<EditionGenericFormPostResponse>, EditionActionItemData?> {
    override fun apply(input: Resource<EditionGenericFormPostResponse>): EditionActionItemData? {
        return if (input.status == Resource.Status.SUCCESS) {
            input.data?.nextAction
        } else null
    }
}
