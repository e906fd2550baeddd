/*
 * Supplies spacing for the additional form's list. For each adapter position it compares the item
 * with the one before it, and it returns a configuration with a top gap for two item pairs only,
 * or null for any other pair. An instance is handed to ConfigurableSpacingDecoration in
 * EditionFormAdditionalFragment.
 */
package com.zomato.library.edition.form.additional.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.library.edition.form.models.EditionZRadioButtonData
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.ui.lib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.data.HorizontalListContainer

class EditionAdditionalFormSpacingConfiguration : ConfigurableSpacingDecoration.SpacingProvider {
    /**
     * Returns null when the parent has no context, when the adapter is not a UniversalAdapter, or
     * when the pair of items does not match.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val context = parent.context ?: return null
        val adapter = parent.adapter as? UniversalAdapter ?: return null
        // For position 0 the previous lookup asks for position -1, and if that yields null then no
        // case below matches and the result is null.
        return adapter.getItemOrNull(position - 1).let { previousItem ->
            adapter.getItemOrNull(position)?.takeIf { currentItem ->
                when {
                    previousItem is ZTextViewItemRendererData && currentItem is ZInputTypeData -> true
                    // Matches a grid row whose first horizontal item is a radio button, followed
                    // by a checkbox, and later items in that row are not inspected.
                    previousItem is EditionRvGridData && previousItem is HorizontalListContainer &&
                            previousItem.horizontalListItems?.getOrNull(0) is EditionZRadioButtonData -> {
                        currentItem is ZCheckBox2Data
                    }
                    else -> {
                        false
                    }
                }
            }?.let {
                object : SpacingConfiguration {
                    override val topSpacing: Int get() {
                        // The value is looked up on every read: a text label followed by an input
                        // gets sushi_spacing_extra, and the only other pair that reaches here, a
                        // radio grid followed by a checkbox, gets sushi_spacing_loose.
                        return context.resources.getDimensionPixelSize(
                                if(previousItem is ZTextViewItemRendererData && it is ZInputTypeData)
                                    R.dimen.sushi_spacing_extra
                                else R.dimen.sushi_spacing_loose
                        )
                    }

                    override val bottomSpacing: Int get() {
                        // Bottom, left and right all return the same Int.MIN_VALUE, so only the
                        // top edge changes with the pair.
                        return Int.MIN_VALUE
                    }

                    override val leftSpacing: Int get() {
                        return Int.MIN_VALUE
                    }

                    override val rightSpacing: Int get() {
                        return Int.MIN_VALUE
                    }

                }
            }
        }
    }
}
