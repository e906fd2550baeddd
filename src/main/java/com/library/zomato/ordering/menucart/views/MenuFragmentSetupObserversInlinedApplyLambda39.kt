/*
 * Relays each emitted resource status, unchanged, to the onResourceStatus method of the fragment
 * communicator.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.commons.network.Resource

class MenuFragmentSetupObserversInlinedApplyLambda39(private val fragment: MenuFragment) :
    Function1<Resource.Status, Unit> {
    override fun invoke(it: Resource.Status) {
        fragment.communicator.onResourceStatus(it)
    }
}
