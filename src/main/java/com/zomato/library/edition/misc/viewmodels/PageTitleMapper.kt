/*
 * Pulls the page title out of a base-response resource, giving null unless the status is SUCCESS
 * and data is present.
 */
package com.zomato.library.edition.misc.viewmodels

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.ui.lib.data.text.TextData

object PageTitleMapper :
    Function<Resource<EditionBaseResponse>, TextData?> {
    override fun apply(input: Resource<EditionBaseResponse>): TextData? {
        return if (input.status == Resource.Status.SUCCESS) {
            input.data?.pageTitle
        } else null
    }
}
