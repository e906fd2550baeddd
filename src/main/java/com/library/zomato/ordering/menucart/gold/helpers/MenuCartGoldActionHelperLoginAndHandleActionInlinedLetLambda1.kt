/*
 * Wraps a no-argument post-login callback as a function taking a Context, which it ignores before
 * running the callback.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import android.content.Context

internal class MenuCartGoldActionHelperLoginAndHandleActionInlinedLetLambda1(
    private val postLoginLambda: () -> Unit
) : (Context) -> Unit {
    override fun invoke(it: Context) {
        postLoginLambda.invoke()
    }
}
