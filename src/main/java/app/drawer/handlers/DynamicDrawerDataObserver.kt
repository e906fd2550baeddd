/*
 * Turns the drawer's section data into a flat list of adapter rows and wires up closing the drawer
 * on section clicks. Each section is matched by its data type and expanded into zero or more rows,
 * then optionally followed by a separator row, and the result replaces the adapter's items.
 * Spacing comes from DrawerDataCurator using dimension resources.
 */
package app.drawer.handlers

import androidx.lifecycle.Observer
import com.shared.commons.resources.toResDimenPixelOffset as dimenPixelSize
import app.drawer.section.DrawerImageData as ImageTextSection
import app.drawer.section.DrawerBottomSection as ListingSection
import app.drawer.section.DrawerTagSection as TagSection
import app.drawer.section.DrawerListingSectionData as TextListingSection
import com.application.zomato.user.drawer.DrawerClickHandlerImpl
import com.application.zomato.user.drawer.DrawerDataCurator
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData
import com.library.zomato.ordering.views.actionBar.ActionItemsBarData
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.text.ZTextRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.application.zomato.R

class DynamicDrawerDataObserver<T>(val fragment: DrawerFragment): Observer<T> {
    override fun onChanged(value: T?) {
        // The value must be a DynamicDrawerData or null; a null value, like null sections, ends in
        // an empty list that clears the adapter.
        val data = value as DynamicDrawerData?
        fragment.drawerConfig = DrawerClickHandlerImpl(fragment.activity, fragment.viewModel)
        // Its click events are observed for the view's lifecycle, so any section click closes the
        // drawer through DrawerSectionObserver.
        fragment.drawerConfig?.clickEvents?.observe(fragment.viewLifecycleOwner, DrawerSectionObserver(this))
        // Without an adapter no rows are built, though the click handler above is still set up.
        fragment.adapter?.let { adapter ->
            val curator = DrawerDataCurator()
            val finalData = data?.sections?.flatMap { section ->
                var requestSeparator = false
                var smallSpace = false
                // Unmatched section types yield no rows and no separator.
                val curatedData = when (val sectionData = section.data) {
                    is ActionItemsBarData -> listOf(sectionData)
                    is TextListingSection -> {
                        // Text listing sections become a header row followed by one row per item,
                        // then a small-spaced separator. For example, three items give five rows.
                        requestSeparator = true
                        smallSpace = true
                        val listData =
                                ZTextRvData(
                                        ZTextData.create(23, sectionData.title, colorRes = R.color.sushi_grey_600),
                                        curator.getSpacingConfiguration(
                                                R.dimen.sushi_spacing_extra.dimenPixelSize(),
                                                R.dimen.sushi_spacing_between.dimenPixelSize()
                                        ),
                                        shouldAddLetterSpacing = true
                                )
                        // Item rows carry no header; each takes icon, tag, click action and
                        // tracking data from its own item.
                        listOf(listData).plus(
                                sectionData.items.map { item ->
                                    TextListingData(
                                            TextData(item.title?.text),
                                            item.icon,
                                            item.tag,
                                            item.clickAction,
                                            curator.getSpacingConfiguration(
                                                    R.dimen.sushi_spacing_between.dimenPixelSize(),
                                                    R.dimen.dimen_0.dimenPixelSize()
                                            )
                                    ).apply {
                                        trackingDataList = item.trackingDataList
                                        cleverTapTrackingDataList = item.cleverTapTrackingDataList
                                    }
                                }
                        )
                    }
                    is TagSection -> listOf(
                        TextTagItemData(
                            sectionData.title,
                            sectionData.tagData,
                            sectionData.icon,
                            sectionData.clickAction,
                            curator.getDefaultSpacing(),
                            ratingSnippetData = sectionData.ratingSnippetItemData
                        ).apply {
                            // This assigns the local flag, so the tag row gets a separator with
                            // default spacing.
                            requestSeparator = true
                            trackingDataList = section.trackingDataList
                            cleverTapTrackingDataList = section.cleverTapTrackingDataList
                        }
                    )
                    is ListingSection -> sectionData.items.mapIndexed { index, entry ->
                        TextListingData(
                                TextData(entry.title?.text),
                                null,
                                null,
                                entry.clickAction,
                                if (index == 0) {
                                    // Only the first entry of a bottom listing gets the tighter
                                    // spacing, and the rest use the default. These rows have no
                                    // icon or tag and no separator, so two entries give exactly
                                    // two rows.
                                    curator.getSpacingConfiguration(
                                            R.dimen.sushi_spacing_between.dimenPixelSize(),
                                            R.dimen.dimen_0.dimenPixelSize()
                                    )
                                } else {
                                    curator.getDefaultSpacing()
                                }
                        )
                    }
                    is ImageTextSection -> listOf(
                        ImageTextSnippetDataType12(
                            null,
                            null,
                            null,
                            null,
                            sectionData.image,
                            sectionData.clickActionData
                        ).apply {
                            // Image sections take their tracking data from the section rather than
                            // from an item.
                            trackingDataList = section.trackingDataList
                            cleverTapTrackingDataList = section.cleverTapTrackingDataList
                        }
                    )
                    else -> listOf()
                }
                // sections that ask for it are followed by a separator row
                val finalData = if (requestSeparator) {
                    // The separator's spacing follows the section type, small for text listings
                    // and default for tags.
                    val spacingConfiguration = if (smallSpace) {
                        curator.getSpacingConfiguration(
                                R.dimen.sushi_spacing_between.dimenPixelSize(),
                                R.dimen.dimen_0.dimenPixelSize()
                        )
                    } else {
                        curator.getDefaultSpacing()
                    }
                    curatedData.plus(
                        ResSeperatorData(
                            spacingConfiguration = spacingConfiguration
                        ).apply {
                            // Padding is turned off so that only the spacing configuration sets
                            // the separator's gaps.
                            topPaddingEnabled = false
                            bottomPaddingEnabled = false
                        }
                    )
                } else {
                    curatedData
                }
                finalData
            } ?: ArrayList()
            // The whole list is replaced at once, so rows from earlier data do not remain.
            adapter.replaceItems(finalData)
        }
    }
}
