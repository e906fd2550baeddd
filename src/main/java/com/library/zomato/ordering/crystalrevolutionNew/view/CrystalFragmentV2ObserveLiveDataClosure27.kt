/*
 * Passes each emitted action item, null included, unchanged to the fragment's handleActionItem.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.zomato.ui.lib.data.action.ActionItemData

class CrystalFragmentV2ObserveLiveDataClosure27(
  private val fragment: CrystalFragmentV2
) : (ActionItemData?) -> Unit {

  override fun invoke(actionItemData: ActionItemData?) {
    fragment.handleActionItem(actionItemData)
  }
}
