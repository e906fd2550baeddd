/*
 * When invoked, this ignores the RecyclerView it receives and launches a coroutine on the
 * fragment, running a further closure bound to that fragment.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class HomeListFragmentHandleNutritionCartButtonVisibilityAsNeededClosure(private val homeFragment: HomeListFragment) : Function1<RecyclerView, Unit> {
    override fun invoke(it: RecyclerView) {
        homeFragment.launch(block = HomeListFragmentHandleNutritionCartButtonVisibilityAsNeededClosure1x1(homeFragment))
    }
}
