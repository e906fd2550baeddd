package com.application.zomato.newRestaurant.viewmodel

import com.library.zomato.ordering.data.UserActionButton
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * List item that wraps an optional list of user action buttons.
 */
data class ItemResInfoBarData(val buttons: List<UserActionButton>?) : UniversalRvData
