/*
 * Sets up a ZVerticalRangeBar and its header texts inside a FilterV14Fragment's view from one
 * FilterObject.FilterContainer, in one of three modes picked by from. In each mode, a container
 * with fewer than three items hides the whole range-bar layout. Otherwise the mode clears old
 * listeners, styles the bar, maps each item to a 1-based bar position, places the thumbs, attaches
 * a listener and shows the layout. Selections are read from and written to fields on the fragment
 * (pendingContainerIndex/pendingItemIndex, savedRangeStart/savedRangeEnd or selectedItem), which
 * carry state from one run to the next.
 */
package com.library.zomato.ordering.searchv14.filterv14

import android.view.View
import app.shared.utils.common.helpers.extensions.ListUtils
import app.filter.search.DistanceRangeListener
import app.filter.search.PriceRangeListener
import app.filter.search.RangeBarLabelListener
import app.utils.ResourceHelper
import base.commons.theme.color.tint.TintedColorBuilder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.android.rangebar.ZVerticalRangeBar
import com.zomato.ui.lib.atom.ZTextView

/**
 * from picks the mode (2, 1 or 0). fragmentObject and containerObject are typed Any and cast to
 * FilterV14Fragment and FilterObject.FilterContainer in every branch, so any other type fails with
 * ClassCastException.
 */
class RangeBarUpdater(
    val from: Int,
    val fragmentObject: Any,
    val containerObject: Any
) : Runnable {

    override fun run() {
        // Any from value other than 0, 1 or 2 ends in a thrown NullPointerException.
        when (from) {

            // Mode 2 uses two thumbs and shows item texts as bubble labels. Only the first and
            // last positions get pitstop labels (topLabel, bottomLabel), there are no range
            // colors, and the listener is a PriceRangeListener.
            2 -> {
                val fragment = fragmentObject as FilterV14Fragment
                val container = containerObject as FilterObject.FilterContainer
                FilterV14Fragment.Companion

                val filterList = container.filterItemList
                // A null list counts as size 0, so null lists and lists of 0, 1 or 2 items skip
                // setup and hide rangeBarLayout in the else branch.
                if ((filterList?.size ?: 0) > 2) {
                    val returnHashmap = HashMap<Int, String>()
                    val pitstopHashmap = HashMap<Int, String>()
                    val total = filterList?.size ?: 0

                    val rangeBar = fragment.view?.findViewById<ZVerticalRangeBar>(R.id.filterVerticalRangeBar)
                    if (rangeBar != null) {
                        // Old listeners are dropped before restyling, and the new one is attached
                        // only after the thumbs are placed.
                        rangeBar.removeListeners()
                        rangeBar.isClickOnHit = true
                        rangeBar.invalidate()
                        rangeBar.setLineThickness(ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_nano))
                        rangeBar.setThumbSize(ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_alone))
                        rangeBar.rangeLabelInequality = true
                        rangeBar.invalidate()
                        rangeBar.setPitstopTextSize(ResourceHelper.getDimensionPixelSize2(R.dimen.z_spacing_10))
                        rangeBar.setThumbColor(ResourceHelper.getColor3(R.color.sushi_red_400))
                        rangeBar.setDisabledLineColor(ResourceHelper.getColor3(R.color.sushi_grey_100))
                        rangeBar.setTypeFace(fragment.typeface)
                        // Bar positions run 1..total, and position i shows list item i - 1
                        // throughout the loop below.
                        rangeBar.setRangeBounds(1, total)

                        // Int.MIN_VALUE marks "not found yet". The first applied item becomes
                        // startIndex and each later applied one overwrites endIndex, so applied
                        // items at positions 2, 3 and 5 give start 2 and end 5.
                        var startIndex = Int.MIN_VALUE
                        var endIndex = Int.MIN_VALUE
                        for (i in 1..total) {
                            val filterItem = filterList?.get(i - 1)
                            returnHashmap[i] = filterItem?.textData?.text ?: ""
                            if (filterItem?.isApplied == true) {
                                if (startIndex == Int.MIN_VALUE) {
                                    startIndex = i
                                } else {
                                    endIndex = i
                                }
                            }
                            // Only the ends get pitstop labels: with total 4, position 1 gets
                            // topLabel, position 4 gets bottomLabel, and positions 2 and 3 get
                            // empty strings.
                            when (i) {
                                1 -> pitstopHashmap[i] = container.topLabel ?: ""
                                total -> pitstopHashmap[i] = container.bottomLabel ?: ""
                                else -> pitstopHashmap[i] = ""
                            }
                        }

                        // Always set a valid start and end value
                        if (startIndex == Int.MIN_VALUE || endIndex == Int.MIN_VALUE || startIndex >= endIndex) {
                            // Reached when no item or only one item is applied, since endIndex is
                            // then never set. For example, only position 3 applied out of 5 gives
                            // the full span 1..5.
                            startIndex = 1
                            endIndex = total
                        }
                        // Pending indices that are already positive are kept, so values set by an
                        // earlier run or elsewhere survive. Only unset (<= 0) fields take the
                        // computed start and end.
                        if (fragment.pendingContainerIndex <= 0) {
                            fragment.pendingContainerIndex = startIndex
                        }
                        if (fragment.pendingItemIndex <= 0) {
                            fragment.pendingItemIndex = endIndex
                        }
                        rangeBar.setBubbleLabels(returnHashmap)
                        rangeBar.setPitstopLabels(pitstopHashmap)
                        rangeBar.setRangeColor(null)
                        // The thumbs come from the fragment fields; the local start and end only
                        // seed those fields.
                        rangeBar.setThumbIndices(fragment.pendingContainerIndex, fragment.pendingItemIndex)
                        // The listener receives the item count, the list (empty when null) and the
                        // container.
                        rangeBar.setRangeListener(PriceRangeListener(fragment, total.toInt(), container.filterItemList.orEmpty(), container))
                    }

                    val headerLabel = fragment.view?.findViewById<ZTextView>(R.id.rangeBarHeaderLabel)
                    if (headerLabel != null) {
                        headerLabel.text = container.textData?.text ?: ""
                    }

                    val headerTitle = fragment.view?.findViewById<ZTextView>(R.id.rangeBarHeaderTitle)
                    if (headerTitle != null) {
                        // Reads the thumb positions back from the bar after they were set above.
                        // Subtracting 1 turns the 1-based positions into list indices for
                        // buildRangeBarSubtitle, e.g. thumbs at 2 and 4 pass indices 1 and 3.
                        val leftTime = fragment.view?.findViewById<ZVerticalRangeBar>(R.id.filterVerticalRangeBar)!!.realStartValue
                        val rightTime = fragment.view?.findViewById<ZVerticalRangeBar>(R.id.filterVerticalRangeBar)!!.realEndValue
                        headerTitle.text = fragment.buildRangeBarSubtitle(filterList, leftTime - 1, rightTime - 1)
                    }

                    val layout = fragment.view?.findViewById<View>(R.id.rangeBarLayout)
                    if (layout != null) {
                        layout.visibility = View.VISIBLE
                    }
                } else {
                    val layout = fragment.view?.findViewById<View>(R.id.rangeBarLayout)
                    if (layout != null) {
                        layout.visibility = View.GONE
                    }
                }
            }

            // Mode 1 reverses the orientation and uses per-item pitstop texts and per-position
            // tint colors. It keeps the selection in savedRangeStart/savedRangeEnd and uses a
            // DistanceRangeListener.
            1 -> {
                val fragment = fragmentObject as FilterV14Fragment
                val container = containerObject as FilterObject.FilterContainer
                FilterV14Fragment.Companion

                val filterList = container.filterItemList
                val total = filterList?.size ?: 0
                if (total > 2) {
                    val rangeBar = fragment.view?.findViewById<ZVerticalRangeBar>(R.id.filterVerticalRangeBar)
                    if (rangeBar != null) {
                        rangeBar.removeListeners()
                        rangeBar.showPitstopTexts = true
                        rangeBar.invalidate()
                        rangeBar.rangeLabelInequality = true
                        rangeBar.invalidate()
                        rangeBar.setLineThickness(ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_micro))
                        rangeBar.setThumbSize(ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_alone))
                        rangeBar.setReverseOrientation(true)
                        rangeBar.setThumbColor(ResourceHelper.getColor3(R.color.sushi_red_400))
                        rangeBar.setDisabledLineColor(ResourceHelper.getColor3(R.color.sushi_grey_100))
                        rangeBar.setTypeFace(fragment.typeface)
                        rangeBar.setRangeBounds(1, total)

                        val pitstopHashmap = HashMap<Int, String>()
                        // Maps each bar position to a built color int, which is passed to
                        // setRangeColor.
                        val returnHashmap = HashMap<Int, Int>()
                        var startIndex = Int.MIN_VALUE
                        var endIndex = Int.MIN_VALUE
                        for (i in 1..total) {
                            val filterItem = filterList?.get(i - 1)
                            if (filterItem?.isApplied == true) {
                                if (startIndex == Int.MIN_VALUE) {
                                    startIndex = i
                                } else {
                                    endIndex = i
                                }
                            }
                            pitstopHashmap[i] = filterItem?.textData?.text ?: ""
                            // A new builder is made for every item, so no type or tint carries
                            // over from the previous item.
                            val builder = TintedColorBuilder(fragment.view?.findViewById<View>(R.id.rangeBarLayout)!!.context)
                            builder.setType(filterItem?.activeColorData?.type ?: "")
                            // A missing tint becomes 0, while a tint string that is not a decimal
                            // integer makes Integer.parseInt throw NumberFormatException.
                            builder.tint = if (filterItem != null && filterItem.activeColorData?.tint != null) Integer.parseInt(filterItem.activeColorData?.tint) else 0
                            returnHashmap[i] = builder.build()
                        }

                        // Always set a valid start and end value
                        if (startIndex == Int.MIN_VALUE || endIndex == Int.MIN_VALUE || startIndex >= endIndex) {
                            // Same fallback as mode 2: fewer than two applied items gives the full
                            // range 1..total.
                            startIndex = 1
                            endIndex = total
                        }

                        // A positive saved value wins over the computed one; otherwise the
                        // computed value is stored. After the first run the thumbs therefore keep
                        // the saved range, e.g. a savedRangeStart of 2 stays 2 even if items 1..4
                        // are applied now.
                        if (fragment.savedRangeStart > 0) startIndex = fragment.savedRangeStart else fragment.savedRangeStart = startIndex
                        if (fragment.savedRangeEnd > 0) endIndex = fragment.savedRangeEnd else fragment.savedRangeEnd = endIndex

                        rangeBar.setMinRestrictedValue(2)
                        rangeBar.setPitstopLabels(pitstopHashmap)
                        rangeBar.setRangeColor(returnHashmap)
                        rangeBar.setThumbIndices(fragment.savedRangeStart, fragment.savedRangeEnd)

                        val headerTitle = fragment.view?.findViewById<ZTextView>(R.id.rangeBarHeaderTitle)
                        if (headerTitle != null) {
                            headerTitle.text = fragment.buildDiscountSubtitle(filterList, fragment.savedRangeEnd, total)
                        }
                        rangeBar.setRangeListener(DistanceRangeListener(fragment, total.toInt(), filterList.orEmpty()))
                    }

                    val headerLabel = fragment.view?.findViewById<ZTextView>(R.id.rangeBarHeaderLabel)
                    if (headerLabel != null) {
                        headerLabel.text = container.textData?.text ?: ""
                    }

                    val headerTitle = fragment.view?.findViewById<ZTextView>(R.id.rangeBarHeaderTitle)
                    if (headerTitle != null) {
                        // realEndValue - 1 converts the end thumb's 1-based position to a list
                        // index. When both views exist, this text replaces the one set inside the
                        // range-bar block above.
                        val rightTime = fragment.view?.findViewById<ZVerticalRangeBar>(R.id.filterVerticalRangeBar)!!.realEndValue
                        headerTitle.text = fragment.buildDiscountSubtitle(filterList, rightTime - 1, total)
                    }

                    val layout = fragment.view?.findViewById<View>(R.id.rangeBarLayout)
                    if (layout != null) {
                        layout.visibility = View.VISIBLE
                    }
                } else {
                    val layout = fragment.view?.findViewById<View>(R.id.rangeBarLayout)
                    if (layout != null) {
                        layout.visibility = View.GONE
                    }
                }
            }

            // Mode 0 uses one thumb and keeps the selection as fragment.selectedItem. Its
            // RangeBarLabelListener is keyed by the first item's key, or an empty string when
            // there is none.
            0 -> {
                val fragment = fragmentObject as FilterV14Fragment
                val container = containerObject as FilterObject.FilterContainer
                FilterV14Fragment.Companion
                val filterList = container.filterItemList
                val total = filterList?.size ?: 0
                if (total > 2) {
                    val rangeBar = fragment.view?.findViewById<ZVerticalRangeBar>(R.id.filterVerticalRangeBar)
                    if (rangeBar != null) {
                        rangeBar.removeListeners()
                        rangeBar.showPitstopTexts = true
                        rangeBar.invalidate()
                        rangeBar.rangeLabelInequality = true
                        rangeBar.invalidate()
                        rangeBar.setReverseOrientation(true)
                        rangeBar.setLineThickness(ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_micro))
                        rangeBar.setThumbSize(ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_alone))
                        rangeBar.setDisabledLineColor(ResourceHelper.getColor3(R.color.sushi_grey_100))
                        rangeBar.setTypeFace(fragment.typeface)
                        rangeBar.setRangeBounds(1, total)

                        val pitstopHashmap = HashMap<Int, String>()
                        val returnHashmap = HashMap<Int, Int>()
                        // -1 means no position has been found yet.
                        var index = -1
                        for (i in 1..total) {
                            val filterItem = filterList?.get(i - 1)
                            // An applied item, or one whose non-null key equals the key of
                            // selectedItem as it stands at that point in the loop, becomes the
                            // selection. Later matches overwrite earlier ones, so with applied
                            // items at 2 and 4 the thumb goes to 4.
                            if (filterItem?.isApplied == true) {
                                fragment.selectedItem = filterItem
                                index = i
                            } else if (filterItem != null && filterItem.key != null && filterItem.key == fragment.selectedItem?.key) {
                                fragment.selectedItem = filterItem
                                index = i
                            }
                            pitstopHashmap[i] = filterItem?.textData?.text ?: ""
                            val builder = TintedColorBuilder(fragment.view?.findViewById<View>(R.id.rangeBarLayout)!!.context)
                            builder.setType(filterItem?.activeColorData?.type ?: "")
                            if (filterItem != null && filterItem.activeColorData?.tint != null) {
                                builder.tint = Integer.parseInt(filterItem.activeColorData?.tint)
                            } else {
                                builder.tint = 0
                            }
                            returnHashmap[i] = builder.build()
                        }

                        // With nothing selected, the last item is chosen and the thumb goes to
                        // position total. If selectedItem is set but no item matched, index stays
                        // -1 and is passed to setSingleThumbIndex unchanged.
                        if (fragment.selectedItem == null) {
                            fragment.selectedItem = filterList?.let { ListUtils.getOrNull(it, total - 1) }
                            index = total
                        }

                        rangeBar.setMinRestrictedValue(2)
                        rangeBar.setPitstopLabels(pitstopHashmap)
                        rangeBar.setRangeColor(returnHashmap)
                        // Takes the 1-based position found above.
                        rangeBar.setSingleThumbIndex(index)
                        rangeBar.setSingleRangeListener(
                            RangeBarLabelListener(
                                filterList?.let { ListUtils.getOrNull(it, 0) }?.key ?: "", fragment, total.toInt(), filterList.orEmpty())
                        )

                    }
                    val headerLabel = fragment.view?.findViewById<ZTextView>(R.id.rangeBarHeaderLabel)
                    if (headerLabel != null) {
                        headerLabel.text = container.textData?.text ?: ""
                    }
                    val headerTitle = fragment.view?.findViewById<ZTextView>(R.id.rangeBarHeaderTitle)
                    if (headerTitle != null) {
                        // Shows the selected item's text followed by " +", e.g. "4 +" for the text
                        // "4", or just " +" when nothing is selected.
                        headerTitle.text = (fragment.selectedItem?.textData?.text ?: "") + " +"
                    }
                    val layout = fragment.view?.findViewById<View>(R.id.rangeBarLayout)
                    if (layout != null) {
                        layout.visibility = View.VISIBLE
                    }
                } else {
                    val layout = fragment.view?.findViewById<View>(R.id.rangeBarLayout)
                    if (layout != null) {
                        layout.visibility = View.GONE
                    }
                }
            }

            else -> throw NullPointerException()
        }
    }

}
