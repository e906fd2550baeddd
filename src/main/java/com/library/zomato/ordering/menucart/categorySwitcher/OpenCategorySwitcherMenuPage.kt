/*
 * Click action that opens a category; Gson fills categoryIdSelected from category_id, and it
 * defaults to null.
 */
package com.library.zomato.ordering.menucart.categorySwitcher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

data class OpenCategorySwitcherMenuPage(@SerializedName("category_id") @Expose val categoryIdSelected: String? = null) : ActionData
