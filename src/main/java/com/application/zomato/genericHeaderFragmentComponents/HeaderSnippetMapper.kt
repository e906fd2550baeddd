/*
 * Extracts the header snippet from a repository resource when the load succeeded and the snippet
 * is a HeaderMarker.
 */
package com.application.zomato.genericHeaderFragmentComponents

import androidx.arch.core.util.Function
import app.snippet.header.HeaderMarker
import com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.network.Resource

object HeaderSnippetMapper : Function<Resource<HomeListGenericResponse?>,HeaderMarker?> {
    override fun apply(input: Resource<HomeListGenericResponse?>): HeaderMarker? {
        return when(input.status){
            // The safe cast returns null for any other snippet type instead of throwing.
            Resource.Status.SUCCESS -> input.data?.header?.snippetData as? HeaderMarker
            else -> null
        }
    }
}
