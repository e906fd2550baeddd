/*
 * Ignores the Context it is invoked with and makes the fragment held by its
 * ActivityCallbackObserver fetch auth data through its view model.
 */
package com.application.zomato.foodatwork.fawcontent

import android.content.Context

import app.faw.content.ActivityCallbackObserver

public class FawContentFragmentSetUpViewsClosure2x1 public constructor(private val owner: ActivityCallbackObserver) : Function1<Context, Unit> {
    override fun invoke(p1: Context): Unit {
        val fragment = owner.fragment
        fragment.getViewModel().fetchAuthData()
    }
}
