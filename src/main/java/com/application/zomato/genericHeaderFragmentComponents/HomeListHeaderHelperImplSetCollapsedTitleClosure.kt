/*
 * Sets the collapsing container's minimum height to the collapsed layout's current height, so it
 * cannot shrink below it.
 */
package com.application.zomato.genericHeaderFragmentComponents

import android.view.View
import android.view.ViewGroup

class HomeListHeaderHelperImplSetCollapsedTitleClosure(private val collapsingRoot : ViewGroup,private val collapsedLayout : View) : Function0<Unit> {
    override fun invoke() {
        collapsingRoot.minimumHeight = collapsedLayout.height
    }
}
