/*
 * Each time this runs, it passes the isBelowTab flag fixed at construction to the fragment's
 * setTabIndicatorVisible.
 */
package com.library.zomato.ordering.home

class HomeListFragmentSetupProgressViewOffsetForSwipeUiClosure(private val homeFragment: HomeListFragment, private val isBelowTab: Boolean) : Function0<Unit> {
    override fun invoke() {
        homeFragment.setTabIndicatorVisible(isBelowTab)
    }
}
