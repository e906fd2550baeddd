/*
 * Describes one top search snippet from the search reply, with its title, subtitle, icon and click
 * action. Because it is both Serializable and a LocationSearchRvData, the same object can arrive
 * in the reply and sit in the list.
 */
package com.library.zomato.ordering.location.search.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.search.recyclerview.data.LocationSearchRvData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class TopSearchSnippet(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("icon") var icon: IconData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
) : LocationSearchRvData, Serializable {

    /**
     * Reports TOP_SNIPPET (7), which sets it apart from the other list item kinds.
     */
    override fun getType(): Int = LocationSearchRvData.TOP_SNIPPET
}
