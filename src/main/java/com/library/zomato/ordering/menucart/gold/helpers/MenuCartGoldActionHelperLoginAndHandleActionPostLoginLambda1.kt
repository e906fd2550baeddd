/*
 * Runs after login to pass a follow-up action to GoldActionHandler. When post-login action data is
 * present, it builds a new action payload around that data and keeps the original tracking and
 * source fields.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import android.content.Context
import app.gold.cart.GoldActionHandler
import app.gold.listener.GoldActionListener
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.zomato.ui.lib.data.action.ActionItemData

internal class MenuCartGoldActionHelperLoginAndHandleActionPostLoginLambda1(
        private val postLoginActionData: ActionItemData?,
        private val context: Context?,
        private val communicator: GoldActionListener?,
        private val data: GoldActionWithTrackingData,
        private val actionData: GoldActionData
) : () -> Unit {

    override fun invoke() {
        // When postLoginActionData is null, nothing is dispatched.
        postLoginActionData?.let {
            // The new payload takes resId and userGold from data, and source and replaceWithText
            // from actionData.
            GoldActionHandler.handleAction(context, communicator, GoldActionWithTrackingData(data.resId, data.userGold, GoldActionData(it, actionData.source, actionData.replaceWithText)))
        }
    }
}
