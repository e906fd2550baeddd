/*
 * Action payload carrying a list of id strings; the list defaults to null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefreshSubTabsData(
    @SerializedName("ids")
    @Expose
    val ids: List<String>? = null
): ActionData
