/*
 * Names the two plan snippet states.
 */
package com.zomato.ui.lib.organisms.snippets.lanromex.type3

import com.google.gson.annotations.SerializedName

/**
 * Gson maps these by SerializedName; value is not stored.
 */
enum class PlanSnippetDataType3State(value: String) {
    @SerializedName("selected") SELECTED("selected"),
    @SerializedName("unselected") UNSELECTED("unselected")
}
