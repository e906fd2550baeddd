package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.onboarding.models.EditionContainerModel

/**
 * Gson maps only the "edition_container_snippet" key here; a missing key leaves containerData
 * null.
 */
data class EditionContainerSnippetModel(
    @Expose @SerializedName("edition_container_snippet") val containerData: EditionContainerModel?
) : EditionGenericListDeserializer.TypeData.APIData
