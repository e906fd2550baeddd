/*
 * Chooses per-row padding for a customisation list by looking at the adapter item at a position
 * together with the items before and after it. For a handful of neighbour patterns it returns a
 * SpacingConfiguration, and for every other row it returns null. ConfigurableSpacingDecoration
 * calls getSpacingConfiguration through the SpacingProvider interface, and the adapter's items are
 * read again on each call, so the result follows the current list. The when branches are tried top
 * to bottom and the first match wins, so reordering them changes which padding a row gets.
 */
package com.library.zomato.ordering.menucart.rv

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.ui.animation.ConfigurableSpacingDecoration

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

import app.utils.ResourceHelper

import app.collections.ListUtils

class MenuCustomisationItemDecoration(private val adapter: UniversalAdapter) :
    ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // A null neighbour fails every is-check below, so only the branches that test currentItem
        // alone can match a row that lacks a neighbour.
        val currentItem = ListUtils.getOrNull(adapter.getItems(), position)
        val nextItem = ListUtils.getOrNull(adapter.getItems(), position + 1)
        val previousItem = ListUtils.getOrNull(adapter.getItems(), position - 1)
        // Computed once because two branches ask whether the row above is a section header.
        val prevIsSectionHeader = previousItem is MenuCustomisationSectionData
        return when {
            // A pill row sits between a section header and a text field. For header, pills and
            // text field at positions 0, 1 and 2, this branch pads position 1 and the next branch
            // pads position 2. Left and right return Int.MIN_VALUE instead of a dimension.
            prevIsSectionHeader && currentItem is HorizontalPillRvData && nextItem is TextFieldData -> {
                object : SpacingConfiguration {
                    /**
                     * Each getter calls ResourceHelper on every read, so the returned object
                     * caches no dimension.
                     */
                    override val topSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    override val bottomSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    override val leftSpacing: Int
                        get() = Int.MIN_VALUE
                    override val rightSpacing: Int
                        get() = Int.MIN_VALUE
                }
            }
            // A text field right under a pill row gets the same size_28 bottom and base side
            // padding as a text field directly under a header, but with a macro top.
            previousItem is HorizontalPillRvData && currentItem is TextFieldData -> {
                object : SpacingConfiguration {
                    override val topSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    override val bottomSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.size_28)
                    override val leftSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    override val rightSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
            }
            // Reached only when the row above is a header, because the previous branch already
            // took text fields that follow a pill row. The top here is micro rather than macro.
            prevIsSectionHeader && currentItem is TextFieldData -> {
                object : SpacingConfiguration {
                    override val topSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    override val bottomSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.size_28)
                    override val leftSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    override val rightSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
            }
            // Matches only when all three neighbours fit: an EmptySnippetData above, a
            // HorizontalRvData here and a SeparatorItemData below.
            previousItem is EmptySnippetData && currentItem is HorizontalRvData && nextItem is SeparatorItemData -> {
                object : SpacingConfiguration {
                    override val topSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    override val bottomSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    override val leftSpacing: Int
                        get() = Int.MIN_VALUE
                    override val rightSpacing: Int
                        get() = Int.MIN_VALUE
                }
            }
            // Any separator row not claimed by an earlier branch gets base side padding, with top
            // and bottom left as Int.MIN_VALUE.
            currentItem is SeparatorItemData -> {
                object:SpacingConfiguration{
                    override val topSpacing: Int
                        get() = Int.MIN_VALUE
                    override val bottomSpacing: Int
                        get() = Int.MIN_VALUE
                    override val leftSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    override val rightSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
            }
            // Consecutive multiline snippets get sushi_spacing_extra on top, while the first one
            // after any other kind of item gets sushi_spacing_loose.
            currentItem is MultilineTextSnippetDataType1 -> {
                object:SpacingConfiguration{
                    override val topSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(if (previousItem is MultilineTextSnippetDataType1) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_loose)
                    override val bottomSpacing: Int
                        get() = Int.MIN_VALUE
                    override val leftSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    override val rightSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
            }
            else -> null
        }
    }
}
