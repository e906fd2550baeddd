/*
 * Item-tag limit: the inherited volume and weight plus an id. Data-class equality compares the id
 * only.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LimitDataWithId(
    @SerializedName("id") @Expose val id: String? = null
) : GlobalLimitData()
