/*
 * Picks the bottom button out of a repository resource, yielding one only when the load succeeded.
 */
package com.application.zomato.genericHeaderFragmentComponents

import androidx.arch.core.util.Function
import com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.button.ButtonData

object BottomButtonMapper : Function<Resource<HomeListGenericResponse?>,ButtonData?> {
    override fun apply(input: Resource<HomeListGenericResponse?>): ButtonData? {
        return when(input.status){
            // Null data or a response without a bottom button also gives null, the same as loading
            // and error states.
            Resource.Status.SUCCESS -> input.data?.bottomButton
            else -> null
        }
    }
}
