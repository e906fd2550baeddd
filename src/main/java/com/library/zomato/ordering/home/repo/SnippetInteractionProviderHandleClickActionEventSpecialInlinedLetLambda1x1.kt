/*
 * Adapts a no-argument post-login lambda into a Context callback that ignores the context and
 * simply runs the lambda.
 */
package com.library.zomato.ordering.home.repo

import android.content.Context

class SnippetInteractionProviderHandleClickActionEventSpecialInlinedLetLambda1x1(private val postLoginLambda: () -> Unit) : (Context) -> Unit {
    override fun invoke(it: Context) {
        postLoginLambda()
    }
}
