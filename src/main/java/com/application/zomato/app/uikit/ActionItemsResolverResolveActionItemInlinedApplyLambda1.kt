/*
 * A one-argument lambda that, when invoked with a Context, passes its captured context and action
 * item data to a helper call.
 */
package com.application.zomato.app.uikit

import android.content.Context
import com.zomato.ui.lib.data.action.ActionItemData
import kotlin.jvm.internal.Lambda
import n7.b0.a as ActionHelper

class ActionItemsResolverResolveActionItemInlinedApplyLambda1(
    private val data: ActionItemData,
    private val context: Context,
    private val actionData: Any?,
) : Lambda<Unit>(1), (Context) -> Unit {
    override fun invoke(it: Context) {
        ActionHelper.A0(context, data, null, 4)
    }
}
