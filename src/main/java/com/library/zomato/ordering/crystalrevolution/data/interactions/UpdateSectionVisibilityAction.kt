/*
 * Holds the list of section visibility entries that Gson reads from the "sections" JSON array.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateSectionVisibilityAction(
    @Expose @SerializedName("sections") val sectionVisibilityList: List<CrystalSectionVisibility>
)
