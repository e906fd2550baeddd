/*
 * Builds the ordered list of drawer sections from side-menu data. create sets the order:
 * action-bar items first, then the converted sections, then a single bottom block. getSections
 * turns each Section into one drawer entry. It drops the review-drafts entry when the user has no
 * drafts, and makes image or edition banners into image entries. Sections with items become
 * listing sections, and titled sections without items become tag rows. Both functions suspend
 * because the draft count runs on the IO dispatcher, so callers must be inside a coroutine.
 */
package com.application.zomato.user.drawer.data

import com.application.zomato.app.ZomatoApp
import com.application.zomato.db.DraftDBWrapper
import com.application.zomato.db.DraftDBWrapperGetCountClosure2
import com.application.zomato.tabbed.data.Section
import com.library.zomato.ordering.views.actionBar.ActionItemsBarData
import com.zomato.ui.lib.data.text.TextData
import app.cache2.AppPreferences
import app.drafts.storage.DraftMigration
import app.home.data2.SideMenuData
import app.drawer.section.DrawerBottomSection
import app.drawer.section.DrawerBottomSectionItem as DrawerBottomItem
import app.drawer.section.DrawerImageData as DrawerImageBannerData
import app.drawer.section.DrawerListingSectionData as DrawerListSectionData
import app.drawer.section.DrawerTagSection as DrawerTagItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DynamicDrawerData(val sections: List<DrawerSection>) {

    companion object {
        /**
         * A null field adds nothing, so with null actionBarItems and two bottom sections the
         * result is the converted sections followed by one "section" entry holding two bottom
         * items.
         */
        suspend fun create(sideMenuData: SideMenuData): DynamicDrawerData {
            val list = ArrayList<DrawerSection>()
            val actionBarItems = sideMenuData.actionBarItems
            if (actionBarItems != null) {
                list.add(
                    DrawerSection(
                        "action_items",
                        ActionItemsBarData(actionBarItems)
                    )
                )
            }

            sideMenuData.sections?.let { sections ->
                list.addAll(getSections(sections))
            }

            sideMenuData.bottomSections?.let { sections ->
                val bottomSectionList = sections.map { section ->
                    DrawerBottomItem(section.title, section.clickAction)
                }
                // Every bottom section goes into one DrawerSection, so the drawer gets one bottom
                // block however many there are; an empty list still adds an empty block.
                list.add(DrawerSection("section", DrawerBottomSection(bottomSectionList)))
            }

            return DynamicDrawerData(list)
        }

        suspend fun getSections(sections: List<Section>): List<DrawerSection> {
            val listBeans = ArrayList<DrawerSection>()
            for (section in sections) {
                val clickAction = section.clickAction
                // Hide reviews if drafts are not available
                if ("open_review_drafts" == clickAction?.actionType) {
                    // Runs before the draft database is opened for the count, and runs again for
                    // every drafts entry met in the list.
                    DraftMigration.initialize(ZomatoApp.getInstance())
                    val userId = AppPreferences.getUid()
                    val draftDbWrapper = DraftDBWrapper(ZomatoApp.getInstance())
                    // The count query runs on the IO dispatcher, off the caller's context.
                    val count = withContext(Dispatchers.IO, DraftDBWrapperGetCountClosure2(draftDbWrapper, userId))
                    // A zero or negative count skips the whole section before the type check, so
                    // it never reaches the banner or listing conversion.
                    if(count <= 0) {
                       continue
                    }
                }
                // Dynamic image banner type
                when (section.type) {
                    "image_banner", "edition_banner" -> {
                        val image = section.image
                        val clickAction = section.clickAction
                        // A banner lacking either an image or a click action is dropped without
                        // notice.
                        if(image != null && clickAction != null) {
                            val listBean = DrawerSection(section.type, DrawerImageBannerData(image, clickAction))
                            listBean.trackingDataList = section.trackingDataList
                            listBean.cleverTapTrackingDataList = section.cleverTapTrackingDataList
                            listBeans.add(listBean)
                        }
                        // Skips the item and tag handling below, even when the banner was dropped.
                        continue
                    }
                }
                val items = section.items
                // An empty items list takes the same path as null, so the section falls through to
                // the tag-row branch.
                if (items != null && !items.isEmpty()) {
                    val listingItemBeans = ArrayList<DrawerListingItem>()
                    for (item in items) {
                        val listingitem =
                            DrawerListingItem(
                                item.iconData,
                                item.title,
                                item.tag,
                                item.clickAction
                            )
                        listingitem.trackingDataList = item.trackingDataList
                        listingitem.cleverTapTrackingDataList = item.cleverTapTrackingDataList
                        listingItemBeans.add(listingitem)
                    }
                    // The listing section takes only the section title; the section's own tracking
                    // lists are not set on it, only each item's.
                    listBeans.add(
                        DrawerSection(
                            "section",
                            DrawerListSectionData(
                                TextData(section.title?.text),
                                listingItemBeans
                            )
                        )
                    )
                } else {
                    // A section with no items and no title produces no entry at all.
                    section.title?.let { title ->
                        val noItems = DrawerSection("drawer_tag", DrawerTagItemData(
                            section.icon,
                            TextData(title.text),
                            section.tagData,
                            section.clickAction,
                            section.ratingSnippetItemData
                        )
                        )
                        noItems.trackingDataList = section.trackingDataList
                        noItems.cleverTapTrackingDataList = section.cleverTapTrackingDataList
                        listBeans.add(
                            noItems)
                    }

                }
            }
            // Output keeps the input order, minus skipped sections.
            return listBeans
        }
    }
}
