/*
 * Declares string names for snippet states and a list item holding a current state, a fallback
 * state and an action type, built on CrystalOperations.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystal.v4.response.CrystalOperations
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.rv.data.ItemMarker

/**
 * Top-level constants, so other files can use these state strings without naming a class; nothing
 * in this file reads them.
 */
const val STATE_WAITING = "waiting"
const val STATE_FAILURE = "failed"
const val STATE_SUCCESS = "success"
const val STATE_FAILED_TRANSACTION = "failed_transaction"

data class GoldSnippetDataType1(
    @SerializedName("current_state")
    @Expose
    val currentState: GoldSnippetType1State? = null,
    @SerializedName("fallback_state")
    @Expose
    val fallbackState: GoldSnippetType1State? = null,
    @SerializedName("action_type")
    @Expose
    val actionType: String? = null
) : UniversalRvData, ItemMarker, CrystalOperations()
