/*
 * Packs an auth action and an activity into a function of Context, so both can be passed as a
 * callback and used later.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import android.content.Context

import com.zomato.ui.lib.data.action.ActionItemData

import f.j.b.f.h.a.um

class CrystalActionItemsResolverHandleAuthActionClosure(
        private val authActionData: ActionItemData,
        private val activity: Activity) : (Context) -> Unit {
    override fun invoke(it: Context) {
        // The Context argument is unused; the stored activity goes to um.p3 in its place.
        um.p3(authActionData, activity)
    }
}
