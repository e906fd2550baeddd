/*
 * Runs the supplied post-login callback and ignores the context it is given.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context

class MenuFragmentToggleBookmarkInlinedLetLambda1(private val postLoginLambda: () -> Unit) :
    Function1<Context, Unit> {
    override fun invoke(context: Context) {
        postLoginLambda.invoke()
    }
}
