/*
 * Turns a container-based menu response into the object graph that screens read, working in place
 * on the given ZMenuInfo. parseMenuInfo first merges offer data from the global level down through
 * menus, categories, items and their groups. It then flattens every item container, including
 * items nested in groups, into one list and attaches modifier groups to them, in parallel
 * partitions when enabled. Next it copies the container lists of menus, categories, groups, items,
 * cart categories and charges into direct lists and clears the containers, so the input is used up
 * as it goes. Menu tabs are built last from the resolved menus, and the parse time is sent as an
 * analytics event.
 */
package app.menu.curation

import android.text.TextUtils
import app.analytics2.AnalyticsEvent
import app.cart.CartExecutor
import app.utils.CollectionUtils
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.CartCategory
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.HeroRailData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuCharge
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.zomato.commons.logging.ZCrashLogger
import f.j.b.f.h.a.um
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.HashMap

class MenuParser {

    /**
     * Every helper lives in the companion object, and none keeps state between calls, so callers
     * use them without an instance.
     */
    companion object {

        /**
         * Attaches the modifier groups referenced by each item's modifier group ids,
         * as reduced [ZMenuGroup.Container] copies.
         */
        fun attachModifierGroups(items: ArrayList<ZMenuItem.Container>,
                                 groups: ArrayList<ZMenuGroup.Container>) {
            // A duplicate group id keeps the last container for that id. A container with a null
            // menuGroup or id throws on the non-null assertion.
            val groupMap = HashMap<String, ZMenuGroup.Container>()
            groups.forEach { container ->
                val group = container.menuGroup!!
                groupMap[group.id!!] = container
            }
            items.forEach { item ->
                val menuItem = item.menuItem!!
                // Items without modifier group ids keep whatever groupContainers they already had.
                if (!CollectionUtils.isNullOrEmpty(menuItem.modifierGroupIds)) {
                    // Any earlier list is replaced rather than appended to, so running this pass
                    // again on the same items rebuilds their groups instead of duplicating them.
                    menuItem.groupContainers = ArrayList()
                    // One stream is created per item and handed to getInstance for each of that
                    // item's groups.
                    val serializableBOS = ByteArrayOutputStream()
                    // Ids with no matching group are skipped. Order follows modifierGroupIds, and
                    // a repeated id adds the group twice.
                    menuItem.modifierGroupIds!!.forEach { groupId ->
                        if (groupMap.containsKey(groupId)) {
                            val groupContainer = groupMap[groupId]!!
                            val groupContainerReduced = ZMenuGroup.Container.getInstance(groupContainer, serializableBOS)
                            menuItem.groupContainers!!.add(groupContainerReduced)
                        }
                    }
                }
            }
        }

        /**
         * Offer data flows item, then group, then the group's items. For example, with a category
         * offer whose id is "A", an item with no offer gets a stripped clone of it. A group with
         * no offer then gets a clone of that, and recursion passes the group's offer down as the
         * parent for its items.
         */
        fun applyOfferData(items: ArrayList<ZMenuItem.Container>, parentOfferData: BaseOfferData?, offerDataMap: Map<String, BaseOfferData>) {
            items.forEach { container ->
                val item = container.menuItem!!
                item.offerData = mergeOfferData(item.offerData, parentOfferData, offerDataMap)
                item.groupContainers?.forEach { groupContainer ->
                    val group = groupContainer.menuGroup!!
                    group.offerData = mergeOfferData(group.offerData, item.offerData, offerDataMap)
                    group.itemContainers?.let { applyOfferData(it, group.offerData, offerDataMap) }
                }
            }
        }

        /**
         * There are three outcomes. A source offer whose id is in the map becomes a clone of the
         * mapped offer that keeps the source's title, click action and button message, with tag
         * and success data cleared. A source offer not in the map is returned as it is. With no
         * source offer, a parent offer with an id is cloned with title, click action, tag and
         * success data nulled, while its button message is kept. Otherwise the result is null.
         */
        fun mergeOfferData(srcData: BaseOfferData?, parentOfferData: BaseOfferData?, offerDataMap: Map<String, BaseOfferData>): BaseOfferData? {
            var res : BaseOfferData? = null
            if (srcData != null) {
                val parentOffer = (offerDataMap[srcData.id])?.clone() as? BaseOfferData
                res = parentOffer?.let {
                    it.displayOnlyTitle = srcData.displayOnlyTitle
                    it.clickAction = srcData.clickAction
                    it.buttonMessage = srcData.buttonMessage
                    it.offerTag = null
                    it.successData = null
                    it
                } ?: srcData
            } else if (parentOfferData != null && parentOfferData.id != null) {
                res = ((parentOfferData.clone()) as? BaseOfferData)?.let {
                    it.displayOnlyTitle = null
                    it.clickAction = null
                    it.offerTag = null
                    it.successData = null
                    it
                }
            }
            return res
        }

        // Only the first category of the first reference menu that has categories is searched
        fun findReferenceMenuItem(itemId: String?, menuInfo: ZMenuInfo): ZMenuItem? {
            // The search stops at the first reference menu with a non-empty category list, even
            // when the item is missing there. Later menus are never tried.
            menuInfo.referenceMenuContainers?.forEach { menuContainer ->
                menuContainer?.menu?.categoryContainers?.takeIf { it.isNotEmpty() }?.let { categoryContainers ->
                    return categoryContainers.first()?.menuCategory?.itemContainers?.firstOrNull { it?.menuItem?.id == itemId }?.menuItem
                }
            }
            // This is reached when there are no reference menus or none has categories.
            return null
        }

        /**
         * 1. Resolve the menu containers to actual menu object
         * 2. Update item using container group objects -> that basically contains groups and the items in each group.
         * 3. set item prices
         */
        fun parseMenuInfo(menuInfo: ZMenuInfo) {

            // Only used to measure the parse duration for the analytics event at the end.
            val startTime = System.currentTimeMillis()

            // Parse the delivery info nested in the restaurant
            menuInfo.restaurant?.deliveryInfo?.let { parseMenuInfo(it) }

            // OFFER PARSING
            val offerDataMap = menuInfo.offers?.filter { (it.offerData as? BaseOfferData)?.id != null }
                ?.associate { Pair((it.offerData as BaseOfferData).id!!, it.offerData as BaseOfferData) }
            // Offer merging is skipped entirely when the response has no offers. When two offers
            // share an id, associate keeps the last one. Each level merges against the level above
            // it: menus against global, and categories against their menu.
            offerDataMap?.let { map ->
                // GLOBAL LEVEL
                menuInfo.offerData = mergeOfferData(menuInfo.offerData, null, map)
                menuInfo.menuContainers?.forEach { menuContainer ->
                    // MENU LEVEL
                    val menu = menuContainer.menu!!
                    menu.offerData = mergeOfferData(menu.offerData, menuInfo.offerData, map)
                    menu.categoryContainers?.forEach { categoryContainer ->
                        // CATEGORY LEVEL
                        val category = categoryContainer.menuCategory!!
                        category.offerData = mergeOfferData(category.offerData, menu.offerData, map)
                        category.itemContainers?.let { applyOfferData(it, category.offerData, map) }
                    }
                }
            }


            //PARSE NESTED ITEMS
            val menuItems = ArrayList<ZMenuItem.Container>()
            // When menu ids repeat, the last name wins. This map lets items name the menu they
            // were taken from.
            val menuIdToNameMap: Map<String?, String?>? = menuInfo.menuContainers
                ?.toList()
                ?.map { Pair(it.menu!!.id, it.menu!!.name) }
                ?.toMap()

            // Every menu must have non-null category containers, and every category non-null item
            // containers, or the assertions throw.
            menuInfo.menuContainers!!.forEach { menuContainer ->
                val menu = menuContainer.menu!!
                val categories: List<ZMenuCategory.Container> = menu.categoryContainers!!
                categories.forEach { categoryContainer ->
                    val zMenuCategory = categoryContainer.menuCategory!!
                    val items: List<ZMenuItem.Container> = zMenuCategory.itemContainers!!
                    items.forEach { itemContainer: ZMenuItem.Container ->
                        itemContainer.menuItem?.let {
                            if (!it.parentMenuId.isNullOrBlank()) {
                                // The name stays null when the parent id matches none of the
                                // response's menus.
                                itemContainer.menuItem!!.parentMenuName = menuIdToNameMap?.get(itemContainer.menuItem!!.parentMenuId)
                            }
                        }
                        // The flat list includes items nested inside groups, which the modifier
                        // group pass needs, because it must run before the containers below are
                        // cleared.
                        collectItems(itemContainer, menuItems)
                    }
                }
            }

            // Attach the flattened modifier groups to the items
            if (menuInfo.isFlattenModifierGroups) {
                // Inside run, this is the modifier group list. It is what the builders and the
                // sequential fallback receive.
                menuInfo.modifierGroups?.run {
                    // The comparison with true treats a null result as disabled.
                    val isEnabled = menuInfo.shouldEnableOptimisation()
                    if (isEnabled == true) {
                        val modifierGroupsContainerMap = HashMap<String, ZMenuGroup.Container>()
                        forEach { groupContainer ->
                            val menuGroup = groupContainer.menuGroup!!
                            val groupId = menuGroup.id!!
                            modifierGroupsContainerMap[groupId] = groupContainer
                        }

                        // Each partition holds up to poolSize items, rounded up. For example,
                        // poolSize 4 with 10 items gives 10 / 4 = 2 plus 1 for the remainder, so 3
                        // partitions covering [0,4), [4,8) and [8,10).
                        val poolSize = CartExecutor.poolSize
                        val itemsCount = menuItems.size
                        var partitions = itemsCount / poolSize
                        if (itemsCount % poolSize != 0)
                            partitions++
                        val subLists: Array<List<ZMenuItem.Container>?> = arrayOfNulls(partitions)

                        for (i in 0 until partitions) {
                            val rangeStart = i * poolSize
                            // The last partition is clamped to the item count. In the example
                            // above it ends at 10, not 12.
                            val rangeEnd = if (rangeStart + poolSize >= itemsCount) itemsCount else rangeStart + poolSize
                            // toList copies the subList view, so each task holds its own list.
                            subLists[i] = menuItems.subList(rangeStart, rangeEnd).toList()
                        }

                        val initExecutorNodes = arrayListOf<GroupContainerBuilder>()

                        for (i in 0 until partitions) {
                            val subList: List<ZMenuItem.Container> = subLists[i] ?: continue
                            // One builder per partition. Each gets the full group list and the id
                            // map.
                            initExecutorNodes.add(GroupContainerBuilder(subList, this, modifierGroupsContainerMap))
                        }

                        var executorTaskResult = false

                        // When there is no executor, or any exception is thrown, every item goes
                        // through the sequential pass. Because that pass resets each item's
                        // groupContainers, items a task already handled are rebuilt, not doubled.
                        try {
                            val phaserExecutor = CartExecutor.getInstance()
                            executorTaskResult = phaserExecutor.executor?.run {
                                invokeAll(initExecutorNodes)
                                true
                            } ?: false

                            if (!executorTaskResult) {
                                attachModifierGroups(menuItems, this)
                            }
                        } catch (e: Exception) {
                            ZCrashLogger.logException(e)
                            attachModifierGroups(menuItems, this)
                        }
                    } else {
                        // Optimisation is off, so groups are attached on this thread.
                        attachModifierGroups(menuItems, this)
                    }
                }
            }

            // Attach the food tags named by each item's legend tags
            menuInfo.foodTags?.takeIf { !um.o2(it) }?.let { foodTags ->
                val foodTagMap = HashMap<String, FoodTag>()
                // Tags without a slug are skipped, and a repeated slug keeps the last tag.
                foodTags.forEach { tag ->
                    tag.slug?.let { slug -> foodTagMap[slug] = tag }
                }
                menuItems.filter { it.menuItem!!.foodLegends?.legendTags?.let { legendTags -> !um.o2(legendTags) } == true }
                    .forEach { itemContainer ->
                        val zMenuItem = itemContainer.menuItem!!
                        // The legend slugs are replaced by matching tags in legend order. Unknown
                        // slugs are dropped, and a repeated slug yields the tag twice.
                        zMenuItem.foodLegends?.foodTags = zMenuItem.foodLegends?.legendTags
                            ?.filter { foodTagMap.containsKey(it) }
                            ?.map { foodTagMap[it]!! }
                    }
            }

            // Resolve the cart categories
            menuInfo.cartCategories = ArrayList<CartCategory>().apply {
                // Null containers and null categories are skipped. The list is set, possibly
                // empty, even when there are no containers.
                menuInfo.cartCategoriesContainers?.forEach { container ->
                    container?.cartCategory?.let { add(it) }
                }
            }
            // The cart category containers are cleared when present.
            menuInfo.cartCategoriesContainers?.clear()

            // i) POPULATE CATEGORY'S ITEMS
            // FINALLY MENU SHOULD HAVE REFERENCE TO THE CATEGORIES
            val menuContainers = menuInfo.menuContainers!!
            val menus = ArrayList<ZMenu>()
            // Menus keep container order. Each category gets its own items first, then any
            // reference items.
            menuContainers.forEach { menuContainer ->
                val menu = menuContainer.menu!!
                menu.categories = ArrayList<ZMenuCategory>().apply {
                    menu.categoryContainers?.forEach { containerCategory ->
                        containerCategory?.menuCategory?.let { category ->
                            category.items = ArrayList<ZMenuItem>().apply {
                                // Items are resolved before pricing. totalPrice starts as the base
                                // price.
                                category.itemContainers!!.forEach { containerItem ->
                                    containerItem.menuItem?.let { item ->
                                        resolveGroups(item, menuInfo)
                                        // set menu price info
                                        item.totalPrice = item.price
                                        // The text is only filled when it is empty, and this
                                        // requires the response currency.
                                        menuInfo.let { ensurePriceDisplayText(item, menuInfo) }
                                        add(item)
                                    }
                                }
                                // Clearing is safe here because menuItems holds its own references
                                // to the containers collected earlier.
                                category.itemContainers!!.clear()

                                // The item added is the same object found in the reference menu.
                                // Its price fields are set here, and every category that
                                // references it shares them.
                                category.referenceMenuItems
                                    ?.forEach { referenceMenuItem ->
                                        referenceMenuItem.referenceMenuItemId?.let { itemId ->
                                            val item = findReferenceMenuItem(itemId, menuInfo)
                                            if (item != null) {
                                                item.totalPrice = item.price
                                                menuInfo.let { ensurePriceDisplayText(item, menuInfo) }
                                                add(item)
                                            }
                                        }
                                    }
                            }
                            // This gives each category a back reference to its menu id.
                            category.menuId = menu.id
                            add(category)
                        }
                    }
                }
                // Categories now sit in menu.categories, so the containers are no longer needed.
                menu.categoryContainers!!.clear()
                menus.add(menu)
            }
            menuInfo.menus = menus
            menuContainers.clear()


            // Add a default hardcoded Menu Tab if the response does not have any
            if (um.o2(menuInfo.menuTabContainers)) {
                // A single tab holds every resolved menu, the restaurant footnote as its
                // disclaimer, and the response's own heroRailData object.
                val defaultTab = ZMenuTab().apply {
                    id = "menu_tab_o2_id"
                    name =  "menu_tab_o2_name"
                    this.menus = menuInfo.menus
                    menuInfo.restaurant?.footNote?.let { footNote -> disclaimers = listOf(footNote) }
                    heroRailData = menuInfo.heroRailData
                }
                menuInfo.menuTabs = arrayListOf(defaultTab)
            } else {
                // In this branch, tabs name their menus, categories and items by id. These are
                // matched against the resolved menus, and cloned menus and categories receive only
                // the listed children. Tabs can therefore show subsets, while the items themselves
                // stay shared with menuInfo.menus.
                val heroRailData = menuInfo.heroRailData
                val originalMenus = menuInfo.menus
                menuInfo.menuTabs = ArrayList(menuInfo.menuTabContainers!!
                    .map { menuTabContainer ->  menuTabContainer.menuTab })
                menuInfo.menuTabs!!.toList().forEach { menuTab ->
                    heroRailData?.let {
                        // Each tab gets its own copy of the hero rail data, carrying over only the
                        // menu id, category id and dish type. Item ids are added below only for
                        // items the tab contains.
                        menuTab.heroRailData =  HeroRailData(menuId = heroRailData.menuId, categoryId = heroRailData.categoryId, trackingDishType = heroRailData.trackingDishType)
                    }
                    val myMenus = ArrayList<ZMenu>().apply {
                        menuTab.menuContainers!!.forEach { menuContainer ->
                            val originalMenu = originalMenus!!.find { it.id == menuContainer.menu!!.id }
                            val myCategories = ArrayList<ZMenuCategory>().apply {
                                menuContainer.menu!!.categoryContainers?.takeIf { originalMenu != null }?.forEach { categoryContainer ->
                                    val originalCategory = originalMenu?.categories!!.find { it.id == categoryContainer.menuCategory!!.id }

                                    val myItems = ArrayList<ZMenuItem>().apply {
                                        categoryContainer.menuCategory!!.itemContainers?.takeIf { originalCategory != null }?.forEach { itemContainer ->
                                            val originalItem = originalCategory?.items!!.find { it.id == itemContainer.menuItem!!.id }
                                            originalItem?.let {
                                                add(it)
                                                val heroRailDataRef = heroRailData?.itemIds
                                                // For example, if the hero rail lists items a and b
                                                // and this tab contains b and c, only b is added,
                                                // once, to the tab's ids. Nothing is added when the
                                                // tab copy has no id list.
                                                if (heroRailDataRef?.contains(it.id) == true
                                                    && menuTab.heroRailData?.itemIds?.contains(it.id) != true) {
                                                    menuTab.heroRailData?.itemIds?.add(it.id)
                                                }
                                            }
                                        }
                                    }
                                    (originalCategory?.clone() as? ZMenuCategory)?.let {
                                        // The clone receives the tab-specific item list, leaving
                                        // the shared category's items unchanged.
                                        it.items = myItems
                                        add(it)
                                    }
                                }

                            }
                            (originalMenu?.clone() as? ZMenu)?.let {
                                // The tab's menu likewise gets a clone carrying only the
                                // categories this tab listed.
                                it.categories = myCategories
                                add(it)
                            }
                        }
                    }
                    menuTab.menus = myMenus
                    menuInfo.restaurant?.footNote?.let { footNote ->
                        val footNotes = menuTab.disclaimers?.apply { add(footNote) } ?: listOf(footNote)
                        menuTab.disclaimers = footNotes
                    }
                }
            }

            //ii) PARSE ITEM CONATINERS
            val items = ArrayList<ZMenuItem>().apply {
                // Menu-level items get groups and display text the same way as category items, but
                // totalPrice is not set here.
                menuInfo.itemContainers?.forEach { container: ZMenuItem.Container? ->
                    container?.menuItem?.let { item ->
                        resolveGroups(item, menuInfo)
                        menuInfo.let { ensurePriceDisplayText(item, menuInfo) }
                        add(item)
                    }
                }
            }
            menuInfo.itemContainers!!.clear()
            menuInfo.items = items

            // iV) PARSE CHARGES
            menuInfo.charges = ArrayList<ZMenuCharge>().apply {
                // Every charge is kept. Only a charge of type "extra" with a positive value sets
                // extraChargeMinOrder, and a later such charge overrides an earlier one.
                menuInfo.chargeContainers?.forEach { containerCharge ->
                    containerCharge?.charge?.let { charge ->
                        //update the extra charge
                        if (charge.type == "extra" && charge.value > 0) {
                            menuInfo.extraChargeMinOrder = charge.value
                        }
                        add(charge)
                    }
                }
            }
            menuInfo.chargeContainers?.clear()

            val endTime = System.currentTimeMillis()

            // Analytics to track the menu parsing time and whether the new logic is enabled or not
            val isLatestLogicEnabled = CartExecutor.enabled
            // Elapsed wall-clock milliseconds, including the nested delivery info parse.
            val timeTakenToParse = (endTime - startTime).toString()
            // Falls back to "0" when the restaurant or its id is missing.
            val resId = menuInfo.restaurant?.id?.toString() ?: "0"
            val action = AnalyticsEvent.builder()
            action.eventName = "track_menu_parsing"
            action.variable1 = isLatestLogicEnabled.toString()
            action.variable2 = resId
            action.variable3 = timeTakenToParse
            action.send()
        }

        // Fills in the price display text when the response left it empty
        fun ensurePriceDisplayText(item: ZMenuItem, menuInfo: ZMenuInfo) {
            // TextUtils.isEmpty is true for both null and "", so a filled text from the response
            // is kept.
            if (TextUtils.isEmpty(item.priceDisplayText)) {
                // Throws when the response carries no currency.
                item.priceDisplayText = CartMessageHelper.getMenuItemPriceText(item, menuInfo.currency!!, menuInfo.isCurrencySuffix)
            }
        }

        /**
         * Collects items depth-first in pre-order. For example, item A with a group holding B,
         * where B has a group holding C, yields [A, B, C]. Null items, groups or group item lists
         * throw on the assertions.
         */
        fun collectItems(itemContainer: ZMenuItem.Container, menuItems: ArrayList<ZMenuItem.Container>) {
            menuItems.add(itemContainer)
            if (!um.o2(itemContainer.menuItem!!.groupContainers)) {
                itemContainer.menuItem!!.groupContainers!!.forEach { groupContainer ->
                    groupContainer?.menuGroup!!.itemContainers!!.forEach { innerItemContainer ->
                        collectItems(innerItemContainer, menuItems)
                    }

                }
            }
        }

        // O2_PARSE_UTIL
        fun resolveGroups(item: ZMenuItem, menuInfo: ZMenuInfo){
            // Group items recurse only when their groups field is already non-null. Reference
            // items are appended after the group's own items. Because the containers and reference
            // lists are cleared afterwards, a second call on the same item finds no containers
            // left.
            val groups = ArrayList<ZMenuGroup>()
            val groupContainers = item.groupContainers
            if (groupContainers != null) {
                for (groupContainer in groupContainers) {
                    if (groupContainer != null) {
                        val group = groupContainer.menuGroup
                        if (group != null) {
                            val items = ArrayList<ZMenuItem>()
                            group.itemContainers?.forEach { container ->
                                container?.menuItem?.let { groupItem: ZMenuItem ->
                                    if (groupItem.groups != null) {
                                        resolveGroups(groupItem, menuInfo)
                                    }
                                    items.add(groupItem)
                                }
                            }
                            group.itemContainers?.clear()

                            group.referenceMenuItems
                                ?.forEach { referenceMenuItem ->
                                    referenceMenuItem?.referenceMenuItemId?.let { itemId ->
                                        val referenceItem = findReferenceMenuItem(itemId, menuInfo)
                                        if (referenceItem != null) {
                                            items.add(referenceItem)
                                        }
                                    }
                                }
                            group.referenceMenuItems?.clear()

                            group.items = items
                            groups.add(group)
                        }
                    }
                }
            }
            // Set even when the item had no containers, in which case it is an empty list.
            item.groups = groups
            // once flattened, we dont need the groups containers
            item.groupContainers?.clear()
        }
    }
}
