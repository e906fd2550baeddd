/*
 * Shows a short toast stating the maximum number of choices, which it reads from the menu group's
 * max, using the holder's view context. As a no-argument function object, it can be stored and
 * invoked later as a callback.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.Toast
import app.menu.herorail.ChooseManyViewHolder
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData

class ChooseManySectionVHBindDataClosure4(private val holder: ChooseManyViewHolder, private val chooseManyCustomisationData: ChooseManyCustomisationData) :
    () -> Unit {
    override fun invoke() {
        Toast.makeText(holder.itemView.context, ResourceHelper.getStringWithArg(
            R.string.max_n_choices,chooseManyCustomisationData.zMenuGroup.max)
            ,Toast.LENGTH_SHORT).show()
    }
}
