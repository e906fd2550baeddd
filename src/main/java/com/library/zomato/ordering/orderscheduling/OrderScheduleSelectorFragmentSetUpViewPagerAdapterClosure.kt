/*
 * Records each page position the ViewPager adapter reports into the fragment's selectedPageIndex.
 */
package com.library.zomato.ordering.orderscheduling

class OrderScheduleSelectorFragmentSetUpViewPagerAdapterClosure(private val fragment: OrderScheduleSelectorFragment) : (Int) -> Unit {

    override fun invoke(position: Int) {
        fragment.selectedPageIndex = position
    }
}
