package com.library.zomato.ordering.menucart.views

/**
 * All behavior comes from RepeatCustomisationFragment.
 */
class CartChangeCustomizationFragment : RepeatCustomisationFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
