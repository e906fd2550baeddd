/*
 * Wraps one optional snippet id, read from "snippet_id", which also serves as the Identifiable id;
 * the class is Serializable.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import app.ui.snippet.listener.Identifiable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScrollToItemActionData(
    @Expose @SerializedName("snippet_id") override val id: String? = null
) : Identifiable, Serializable
