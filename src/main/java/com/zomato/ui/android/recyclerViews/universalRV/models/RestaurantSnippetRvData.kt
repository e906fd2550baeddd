/*
 * Makes RestaurantSnippetData usable as a universal list row without adding members.
 */
package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.snippets.restaurant.RestaurantSnippetData

open class RestaurantSnippetRvData() : RestaurantSnippetData(), UniversalRvData
