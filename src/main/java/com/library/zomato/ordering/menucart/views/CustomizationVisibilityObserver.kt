/*
 * Applies observed LiveData values to a MenuCustomizationFragment's views, with index choosing the
 * effect. Indexes 0 and 2 toggle the no-content view and 1 and 3 toggle the progress view, reading
 * a null value as false. Index 4 switches read-only mode, adding or removing footer rows in the
 * adapter. The view model's isReadOnly flag records the current mode, so a repeated emission of
 * the same value does not add rows twice.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.zomato.ui.android.emptyStates.NoContentView
import com.zomato.ui.lib.utils.dpiToPixels
import androidx.lifecycle.Observer

class CustomizationVisibilityObserver<T>(private val index: Int, private val owner: Any) : Observer<T> {
    override fun onChanged(t: T) {
        when (index) {
            0 -> {
                // A null Boolean counts as false, so a null emission hides the view.
                val zmenuGroupData = t as Boolean? ?: false
                val customisationFragment = owner as MenuCustomizationFragment
                customisationFragment.noContentView.visibility = if (zmenuGroupData) View.VISIBLE else View.GONE
                NoContentView.setViewVisible(customisationFragment.noContentView, zmenuGroupData)
            }
            1 -> {
                val zmenuGroupData = t as Boolean? ?: false
                (owner as MenuCustomizationFragment).progressView.visibility = if (zmenuGroupData) View.VISIBLE else View.GONE
            }
            2 -> {
                val zmenuGroupData = t as Boolean? ?: false
                val customisationFragment = owner as MenuCustomizationFragment
                customisationFragment.noContentView.visibility = if (zmenuGroupData) View.VISIBLE else View.GONE
                NoContentView.setViewVisible(customisationFragment.noContentView, zmenuGroupData)
            }
            3 -> {
                val zmenuGroupData = t as Boolean? ?: false
                (owner as MenuCustomizationFragment).progressView.visibility = if (zmenuGroupData) View.VISIBLE else View.GONE
            }
            4 -> {
                // This cast needs a non-null Boolean; unlike the branches above, null is not
                // mapped to false.
                val isReadOnly = t as Boolean
                val fragment = owner as MenuCustomizationFragment
                // Footers are added only on the change from not read-only to read-only. If
                // viewModel is null the comparison with false fails and nothing happens.
                if (isReadOnly && fragment.viewModel?.isReadOnly == false) {
                    fragment.viewModel?.isReadOnly = true
                    // Appends footer rows, then scrolls to the current section
                    for (i in 0 until 4) {
                        fragment.adapter.insertItem(FooterData())
                    }
                    fragment.context?.let { context ->
                        fragment.viewModel?.sectionIndex?.let {
                            val offset = dpiToPixels(context, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose))
                            (fragment.recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                                scrollToPositionWithOffset(it, offset)
                            }
                        }
                    }
                } else if (!isReadOnly) {
                    if (fragment.viewModel?.isReadOnly == true) {
                        // Only the last four positions are checked, and the range is fixed when
                        // the loop starts. Removing from the end leaves the lower indices
                        // unchanged. Example: with 10 items it checks 9, 8, 7 and 6 and removes
                        // those that are FooterData.
                        for (i in fragment.adapter.itemCount - 1 downTo fragment.adapter.itemCount - 4) {
                            val currentItem = fragment.adapter.getItemOrNull(i)
                            if (currentItem is FooterData) {
                                fragment.adapter.removeItemAt(i)
                            }
                        }
                    }
                    // The flag is cleared on every false emission, even when it was already false.
                    fragment.viewModel?.isReadOnly = false
                }
            }
            else -> throw NullPointerException()
        }
    }
}
