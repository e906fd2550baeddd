/*
 * A blank snippet with an optional height that fits into the same recycler lists as other snippets
 * through its supertypes.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.ActionHolder
data class EmptySnippetData(
    @SerializedName("height") @Expose val height: Int?
) : BaseSnippetData(),
    UniversalRvData,
    ActionHolder
