/*
 * Carries one section's visibility flags, read from the JSON keys named in each annotation.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and shouldHide is a var, so it can be reassigned after parsing.
 */
data class CrystalSectionVisibility(
        @SerializedName("identifier") @Expose
        val identifier: String?,

        @SerializedName("should_hide") @Expose
        var shouldHide: Boolean?,

        @Expose
        @SerializedName("should_cache_visibility_locally")
        val shouldCacheVisibility: Boolean? = false)
