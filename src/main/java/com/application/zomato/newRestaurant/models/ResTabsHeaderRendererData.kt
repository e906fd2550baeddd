/*
 * Wraps tab header data so it can be shown as a universal list item that also holds actions.
 */
package com.application.zomato.newRestaurant.models

import com.library.zomato.ordering.data.ResTabsHeaderData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.action.ActionHolder

data class ResTabsHeaderRendererData(val resTabsHeaderData: ResTabsHeaderData) :
    UniversalRvData,
    ActionHolder
