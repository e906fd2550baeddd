/*
 * Hides the fragment's month overlay; it is called with the RecyclerView after a month list is
 * set.
 */
package com.zomato.library.edition.reward

import androidx.recyclerview.widget.RecyclerView

class EditionRewardFragmentSetMonthListClosure2(
    private val fragment: EditionRewardFragment
) : (RecyclerView) -> Unit {

    override fun invoke(recyclerView: RecyclerView) {
        fragment.setMonthOverlayVisible(false)
    }
}
