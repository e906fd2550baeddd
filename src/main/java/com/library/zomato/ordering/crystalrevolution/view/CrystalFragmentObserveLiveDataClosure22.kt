/*
 * Passes a non-null action to host for handling, but only while the fragment is added and its
 * activity is alive. Otherwise, or when host is null, the action is dropped.
 */
package com.library.zomato.ordering.crystalrevolution.view

import com.zomato.ui.lib.data.action.ActionItemData
import kotlin.jvm.internal.Lambda

class CrystalFragmentObserveLiveDataClosure22(private val fragment: CrystalFragment) :
    Lambda<Unit>(1), Function1<ActionItemData?, Unit> {

    override fun invoke(actionItemData: ActionItemData?): Unit = with(fragment) {
        // Comparing with == false also rejects a null activity, because null == false evaluates to
        // false.
        if (isAdded && activity?.isFinishing == false && activity?.isDestroyed == false) {
            actionItemData?.let { data ->
                host?.handleAction(data)
            }
        }
    }
}
