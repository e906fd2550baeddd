/*
 * Reuses RepeatCustomisationFragment as is, adding only getInstance, which stores the given
 * CustomizationHelperData as arguments through BaseMenuCustomizationFragment.createArguments.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationHelperData

class CartChangeCustomizationFragment : RepeatCustomisationFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun getInstance(customizationHelperData: CustomizationHelperData): CartChangeCustomizationFragment =
            CartChangeCustomizationFragment().apply { arguments = BaseMenuCustomizationFragment.createArguments(customizationHelperData) }
    }
}
