/*
 * Turns menu items (ZMenuItem trees of groups and nested options) and cart entries (OrderItem
 * trees) into prices, diet tags, weights, volumes, summary texts and JSON strings, and compares or
 * splits cart entries. The only state is a Gson instance set up with custom OrderItem and
 * OrderGroup serializers. Cart helpers read a map from item id to the list of OrderItem entries
 * for that id. Most recursive menu helpers count only selected nodes, so selectDefaultVariants and
 * applyOrderItem set selection flags first and compute price, weight and volume afterwards. The
 * add*Items helpers split one entry into typed paid and free clones through addSplitItem, and the
 * group*Offers helpers bucket flattened entries by offer id.
 */
package app.menu.curation

import app.cart.CartState
import app.location.CurrencyFormatter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.FreebieOfferStep
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderGroup
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.OrderItemGroupInnerItem
import com.library.zomato.ordering.menucart.models.OrderItemGroupMiniModel
import com.library.zomato.ordering.menucart.models.OrderItemMiniModel
import com.library.zomato.ordering.utils.OrderCustomSerializerUtility

/**
 * CartUtils
 *
 * Helpers for building, comparing, splitting and summarising cart and menu items.
 */
class CartUtils {

    /**
     * Members are reached as CartUtils.name. Apart from the shared Gson below, they keep no state,
     * so their calls can be made in any order.
     */
    companion object helper {

        /** Shared Gson instance used for Order serialization */
        private val gson: Gson = GsonBuilder()
            .registerTypeAdapter(OrderItem::class.java, OrderCustomSerializerUtility.orderItemSerializer)
            .registerTypeAdapter(OrderGroup::class.java, OrderCustomSerializerUtility.orderGroupSerializer)
            .create()

        // ---------------- Gson & JSON ----------------

        fun toJson(order: Order): String = gson.toJson(order)

        /** The items' ids, comma separated, for tracking. */
        fun getItemIds(items: List<OrderItem>?): String = items?.joinToString(",") { it.item_id ?: "" } ?: ""

        /**
         * Drops what the open cart left in [CartState] (its cancel-dialog data, source and the
         * dismiss callback that holds its view model), once the cart screen is gone.
         */
        fun clearCurrentCartCache() {
            // Nulls the cart snapshot, source and cancel-dialog data in CartState, so any later
            // read of these three fields sees null.
            CartState.cartSnapshot = null
            CartState.source = null
            CartState.cancelDialogData = null
        }

        // ---------------- Item selection / summaries ----------------

        fun buildAddOnsText(menuItem: OrderItem): String {
            // Writes one block for each top-level group that has options: the label, then ": ",
            // then each option on its own line. An option gets an "N x " prefix only when its
            // quantity is above 0. Example: Toppings with Cheese (qty 2) and Olives (qty 0) gives
            // "Toppings: 2 x Cheese\nOlives". Options' own groups are not read.
            val sb = StringBuilder()
            menuItem.groups?.forEachIndexed { groupIndex, group ->
                val groupSb = StringBuilder()
                var itemCount = 0
                group.items.forEach { inner ->
                    if (itemCount != 0) groupSb.append("\n")
                    val prefix = if (inner.quantity > 0) "${inner.quantity} x " else ""
                    groupSb.append("$prefix${inner.item_name}")
                    itemCount++
                }
                // A group with no options writes nothing. The newline after a group is left out
                // only for the last index, so an empty last group can leave a trailing newline
                // behind.
                if (itemCount > 0) {
                    sb.append(group.label)
                    sb.append(": ")
                    sb.append(groupSb)
                    if (groupIndex != (menuItem.groups?.size ?: 0) - 1) sb.append("\n")
                }
            }
            // The trim with it <= ' ' strips leading and trailing whitespace and control
            // characters, which includes that stray newline.
            return sb.toString().trim { it <= ' ' }
        }

        /**
         * Lists the names of selected options per group, comma separated, such as "Crust: Thin,
         * Stuffed".
         */
        fun buildSelectedText(menuItem: ZMenuItem): String {
            val sb = StringBuilder()
            menuItem.groups?.forEachIndexed { groupIndex, group ->
                val itemsSb = StringBuilder()
                var selectedCount = 0
                group.items.forEach { selected ->
                    if (selected.isSelected()) {
                        // The nested summary goes straight into the outer builder before this
                        // group's label is written. Deeper choices therefore appear on lines above
                        // the group that holds them.
                        val nested = buildSelectedText(selected)
                        if (nested.isNotBlank()) {
                            sb.append(nested).append("\n")
                        }
                        if (selectedCount == 0) {
                            itemsSb.append(selected.name)
                        } else {
                            itemsSb.append(", ").append(selected.name)
                        }
                        selectedCount++
                    }
                }
                if (selectedCount > 0) {
                    sb.append(group.label).append(": ").append(itemsSb)
                    if (groupIndex != (menuItem.groups?.size ?: 0) - 1) sb.append("\n")
                }
            }
            return sb.toString().trim { it <= ' ' }
        }

        /**
         * The item's own offer wins when it has an id. Otherwise the search returns the result for
         * the first selected nested option, which is null if that subtree has no offer. Later
         * selected siblings are not searched.
         */
        fun findOfferData(item: ZMenuItem): BaseOfferData? {
            if (item.offerData?.id != null) return item.offerData
            item.groups?.forEach { group ->
                group.items?.forEach { nested ->
                    if (nested.isSelected()) return findOfferData(nested)
                }
            }
            return null
        }

        /**
         * Lets callers write ?: so that an empty list takes the same path as a missing one, as
         * containsAllItems does.
         */
        fun <T> nonEmptyOrNull(list: ArrayList<T>): ArrayList<T>? =
            if (list.isEmpty()) null else list

        // ---------------- ZMenuItem helpers ----------------

        fun calculatePrice(item: ZMenuItem?): Double {
            // Null or unselected nodes add 0, so the recursive sum counts only chosen options.
            if (item?.getIsSelected() != true) return 0.0
            var total = item.price
            // When boxDetails is set, only the item's own price is used and its options are not
            // added.
            if (item.boxDetails == null && item.groups != null) {
                item.groups.forEach { group ->
                    group.items?.forEach { nested ->
                        total += calculatePrice(nested)
                    }
                }
            }
            // A quantity of 0 or less counts as 1. Example: price 200 with selected options 30 and
            // 20 (qty 0 each, so x1) and qty 2 gives (200+30+20)*2 = 500.
            val qty = if (item.quantity > 0) item.quantity else 1
            return total * qty
        }

        /**
         * For a selected item the strictest diet found wins: any non-veg beats egg, and egg beats
         * veg. For an unselected item, or when nothing was counted, the first primary tag slug is
         * returned as it is.
         */
        fun getDietType(item: ZMenuItem?): String? {
            item ?: return null
            if (item.getIsSelected()) {
                val counts = countDietTypes(item)
                return when {
                    counts[2] > 0 -> "non-veg"
                    counts[1] > 0 -> "egg"
                    counts[0] > 0 -> "veg"
                    else -> item.primaryTagSlugs?.firstOrNull()
                }
            }
            return item.primaryTagSlugs?.firstOrNull()
        }

        /**
         * Returns the counts as [veg, egg, non-veg]. A selected node counts only if it has exactly
         * one primary tag slug, because singleOrNull gives null for zero or several slugs and null
         * matches no branch.
         */
        fun countDietTypes(item: ZMenuItem?): Array<Int> {
            val counts = arrayOf(0, 0, 0)
            if (item?.getIsSelected() == true) {
                when (item.primaryTagSlugs?.singleOrNull()) {
                    "veg" -> counts[0]++
                    "egg" -> counts[1]++
                    "non-veg" -> counts[2]++
                }
                // Only groups whose entityType is "property" are descended into, so options in
                // other groups don't change the diet.
                item.groups?.filter { it?.entityType == "property" }?.forEach { group ->
                    group.items?.forEach { nested ->
                        val nestedCounts = countDietTypes(nested)
                        counts[0] += nestedCounts[0]
                        counts[1] += nestedCounts[1]
                        counts[2] += nestedCounts[2]
                    }
                }
            }
            return counts
        }

        /**
         * Sums the volume of the item and of its selected options at every depth. A missing volume
         * counts as 0, and quantity is not applied here, unlike in calculatePrice.
         */
        fun calculateVolume(item: ZMenuItem?): Double {
            if (item?.getIsSelected() != true) return 0.0
            var total = item.volume?.value ?: 0.0
            item.groups?.forEach { group ->
                group.items?.forEach { nested ->
                    total += calculateVolume(nested)
                }
            }
            return total
        }

        /**
         * Uses the same traversal as calculateVolume, over weight values.
         */
        fun calculateWeight(item: ZMenuItem?): Double {
            if (item?.getIsSelected() != true) return 0.0
            var total = item.weight?.value ?: 0.0
            item.groups?.forEach { group ->
                group.items?.forEach { nested ->
                    total += calculateWeight(nested)
                }
            }
            return total
        }

        /**
         * Only items with a non-empty id and non-null groups are changed. The tree is reset first.
         * Then, in each group with min exactly 1 and max at least 1, the first option is selected
         * and its own defaults are applied. Groups with any other min get no default.
         */
        fun selectDefaultVariants(item: ZMenuItem) {
            if (item.id.isNullOrEmpty().not() && item.groups != null) {
                item.groups.let { groups ->
                    resetSelection(item)
                    groups.forEach { group ->
                        val nestedItems = group.items
                        if (group.min == 1 && group.max >= 1) {
                            // Because min is 1 here, the loop visits only index 0. The size check
                            // covers a group with an empty option list.
                            for (i in 0 until group.min) {
                                if (i < nestedItems.size) {
                                    val variant = nestedItems[i]
                                    if (variant != null) {
                                        if (!variant.getIsSelected()) variant.setIsSelected(true)
                                        // The recursive call resets the variant's subtree,
                                        // including the variant itself, and selects it again at
                                        // the end when it has an id and groups. When it has none,
                                        // the call does nothing and the flag set above stays.
                                        selectDefaultVariants(variant)
                                    }
                                }
                            }
                        }
                    }
                    // Totals are computed only after every default is chosen, because the
                    // calculate helpers read only selected nodes.
                    item.setIsSelected(true)
                    item.totalPrice = calculatePrice(item)
                    item.setTotalWeight(calculateWeight(item))
                    item.setTotalVolume(calculateVolume(item))
                }
            }
        }

        /**
         * Clears the selected flag and sets quantity to 0 on the item and on every nested option,
         * depth first.
         */
        fun resetSelection(item: ZMenuItem?) {
            item?.let {
                it.setIsSelected(false)
                it.quantity = 0
            }
            item!!.groups?.forEach { group ->
                group.items?.forEach { nested ->
                    resetSelection(nested)
                }
            }
        }

        /**
         * Adds one model for each group of this item, then the models of each nested option that
         * has groups, in turn. Example: groups A and B, where an option in A has group C, gives
         * [A, B, C].
         */
        fun buildGroupMiniModels(item: OrderItem): ArrayList<OrderItemGroupMiniModel> {
            val models = ArrayList<OrderItemGroupMiniModel>()
            val recursiveItems = ArrayList<OrderItem>()
            item.groups?.forEach { group ->
                val nestedModels = ArrayList<OrderItemGroupInnerItem>()
                group.items?.forEach { nested ->
                    nestedModels.add(OrderItemGroupInnerItem(nested.item_id, nested.item_name, nested.nameSlug))
                    if (nested.groups?.isNotEmpty() == true) recursiveItems.add(nested)
                }
                models.add(OrderItemGroupMiniModel(group.id, group.name, group.nameSlug, nestedModels))
            }
            recursiveItems.forEach { models.addAll(buildGroupMiniModels(it)) }
            return models
        }

        /**
         * Copies a cart entry's choices onto the menu tree. Every nested menu option is deselected
         * first. Then each option whose id matches any id at any depth of the order tree is
         * selected and takes that order line's quantity. Matching uses the id alone, so the same
         * id in two groups is selected in both.
         */
        fun applyOrderItem(item: ZMenuItem, orderItem: OrderItem, filteredSubItems: HashSet<String>?) {
            // The set is emptied first and then gets the nameSlug of each matched option. Passing
            // null skips this bookkeeping.
            filteredSubItems?.clear()

            val menuItems = ArrayList<ZMenuItem>()
            collectMenuItems(menuItems, item)
            val orderItems = ArrayList<OrderItem>()
            collectOrderItems(orderItems, orderItem)

            menuItems.forEach { it.setIsSelected(false) }

            orderItems.forEach { selected ->
                menuItems.forEach { menuItem ->
                    if (selected.item_id == menuItem.id) {
                        menuItem.setSelected(true)
                        filteredSubItems?.add(menuItem.nameSlug)
                        menuItem.quantity = selected.quantity // Update quantity
                    }
                }
            }

            // The root is forced to selected with quantity 1 before pricing, so totalPrice is one
            // unit with its options, not the cart quantity.
            item.setIsSelected(true)
            item.quantity = 1
            item.totalPrice = calculatePrice(item)
            item.secondaryCustomisationMessageTitle = orderItem.secondaryCustomisationMessageTitle
            item.customisationMessageIdentifier = orderItem.customisationMessageIdentifier
            item.customisationMessageInfoList = orderItem.instructions
            item.instruction = orderItem.instruction
            item.isAllowDefaultSelectionOverriding = orderItem.isAllowDefaultSelectionOverriding
            item.setTotalWeight(calculateWeight(item))
            item.setTotalVolume(calculateVolume(item))
        }

        /**
         * Adds each group's options before descending into them, so an option always comes before
         * its own descendants. The root itself is not added, and the same list is returned for
         * chaining.
         */
        fun collectMenuItems(list: ArrayList<ZMenuItem>, item: ZMenuItem): List<ZMenuItem> {
            item.groups?.forEach { group ->
                group.items?.let { nestedItems ->
                    list.addAll(nestedItems)
                    nestedItems.forEach { collectMenuItems(list, it) }
                }
            }
            return list
        }

        /**
         * Flattens the OrderItem tree the same way collectMenuItems flattens the menu tree.
         */
        fun collectOrderItems(list: ArrayList<OrderItem>, item: OrderItem): List<OrderItem> {
            item.groups.forEach { group ->
                group.items?.let { nestedItems ->
                    list.addAll(nestedItems)
                    nestedItems.forEach { collectOrderItems(list, it) }
                }
            }
            return list
        }

        /**
         * Returns the first group whose groupTemplateType is the cake message pills type. Each
         * group is checked before its options' subtrees, and the search stops at the first hit.
         */
        fun findCakeMessageGroup(item: ZMenuItem?): ZMenuGroup? {
            item ?: return null
            item.groups?.forEach { group ->
                if (group.groupTemplateType == "group_template_type_cake_message_pills") {
                    return group
                }
                group.items?.forEach { nestedItem ->
                    val found = findCakeMessageGroup(nestedItem)
                    if (found != null) return found
                }
            }
            return null
        }

        /**
         * Sums the quantities of the selected options in this group only; nested groups are not
         * read.
         */
        fun countSelectedQuantity(group: ZMenuGroup): Int {
            var count = 0
            group.items.forEach { variant ->
                if (variant.getIsSelected()) count += variant.quantity
            }
            return count
        }

        /**
         * Repeats each selected option's id once per unit of quantity, over top-level groups only.
         * Example: Cheese x2 and Olives x1 gives [Cheese, Cheese, Olives]. An option with quantity
         * 0 adds nothing.
         */
        fun expandSelectedIds(item: ZMenuItem): ArrayList<String> {
            val result = ArrayList<String>()
            item.groups.forEach { group ->
                group.items.forEach { nested ->
                    if (nested.getIsSelected()) {
                        repeat(nested.quantity) { result.add(nested.id) }
                    }
                }
            }
            return result
        }

        fun countMenuItemQuantity(item: ZMenuItem, menuItemMap: HashMap<String, ArrayList<OrderItem>>?,
                                  menuCartModel: ProMenuCartModel?): Int{

            // The membership item's count comes from the cart model rather than from the map: 1
            // when membership is added, else 0. The ids are compared ignoring case.
            if (
                "membership" == item.itemType &&
                item.id.equals(menuCartModel?.membershipMenuItemId, ignoreCase = true)
            ) {
                return if (menuCartModel?.isMemberShipAdded == true) 1 else 0
            }

            // Sums quantity across every entry stored under this item's id. An unknown id or a
            // null map gives 0.
            var remaining = 0
            menuItemMap?.get(item.id)?.forEach {
                remaining += it.quantity
            }
            return remaining
        }

        // ---------------- Cart / Keys ----------------

        fun hasCustomisation(item: OrderItem): Boolean {
            // An entry with any groups counts as customised. Without groups, only a non-empty
            // instruction text makes it customised.
            val groups = item.groups
            return if (groups.isNullOrEmpty()) {
                item.instruction?.instruction.isNullOrEmpty().not()
            } else true
        }

        fun hasGroups(item: ZMenuItem): Boolean {
            return item.groups?.isNotEmpty() == true
        }

        /**
         * Two entries match when their ids are equal, the ids of their top-level options are equal
         * after sorting, and their instructions are equal. Deeper levels and quantities are not
         * compared. Example: [b, a] matches [a, b], but [a, a] does not match [a, b].
         */
        fun isSameItemVariants(item1: OrderItem?, item2: OrderItem?): Boolean {
            if (item1 == null || item2 == null || item1.item_id != item2.item_id) return false
            val item2Groups = item2.groups
            val item1Groups = item1.groups
            val item2Items = ArrayList<OrderItem>()
            val item1Items = ArrayList<OrderItem>()
            item2Groups.forEach { item2Items.addAll(it.items) }
            item1Groups.forEach { item1Items.addAll(it.items) }
            // Lists with different option counts fail here, before any sorting is done.
            if (item2Items.size != item1Items.size) return false

            return if (item2Items.size > 0 && item1Items.size > 0) {
                val item2ItemsIds = item2Items.map { it.item_id }.sorted()
                val item1ItemsIds = item1Items.map { it.item_id }.sorted()
                item2ItemsIds == item1ItemsIds && item1.instruction == item2.instruction
            } else if (item2Items.size == 0 && item1Items.size == 0 && item1.instruction == item2.instruction) {
                true
            } else {
                false
            }
        }

        /**
         * Null or empty input gives false. Each requested item needs an entry under its id with
         * the same variants and at least its quantity; a single miss returns false. Example:
         * asking for 2 of a plain item when the cart holds 1 fails.
         */
        fun containsAllItems(items: List<OrderItem>?, cart: HashMap<String, ArrayList<OrderItem>>?): Boolean {
            if (items.isNullOrEmpty()) return false
            items.forEach { item ->
                val cartItems = cart?.get(item.item_id)?.let { nonEmptyOrNull(it) } ?: return false
                // Each item needs a cart entry with the same variants and at least the same quantity
                if (cartItems.none { isSameItemVariants(it, item) && item.quantity <= it.quantity }) return false
            }
            return true
        }

        /**
         * Passes the same arguments to CurrencyFormatter.createOrderItem. By default quantity is
         * added and no slug filter is passed.
         */
        fun createOrderItem(
            item: ZMenuItem, addQuantity: Boolean = true, filteredSubSlugs: List<String>? = null
        ): OrderItem = CurrencyFormatter.createOrderItem(item, addQuantity, filteredSubSlugs)

        /**
         * Sorts the list in place by unit_cost, highest first.
         */
        fun sortOrderItems(orderItems: ArrayList<OrderItem>) {
            orderItems.sortWith(Comparator { first, second -> second.unit_cost.compareTo(first.unit_cost) })
        }

        /**
         * Builds one mini model per entry with its id, quantity, name and slug, plus the group
         * models from buildGroupMiniModels. A null list gives an empty list.
         */
        fun toMiniModels(list: ArrayList<OrderItem>?): ArrayList<OrderItemMiniModel> {
            val miniList = ArrayList<OrderItemMiniModel>()
            list?.forEach {
                miniList.add(
                    OrderItemMiniModel(it.item_id, it.quantity, it.item_name, it.nameSlug).apply {
                        groups = buildGroupMiniModels(it)
                    }
                )
            }
            return miniList
        }

        /**
         * Splits one entry into a paid "dish" clone and a free "bogo_dish" clone using the offer's
         * itemsFree. Example: quantity 5 with itemsFree 2 gives dish x3 and bogo_dish x2. When
         * quantity is not above itemsFree, only the bogo_dish clone is added, with itemsFree as
         * its quantity.
         */
        fun addBxgyItems(list: ArrayList<OrderItem>, item: OrderItem) {
            // Ensure the offer is a BxgyOffer
            val bxgyOffer = item.offerData as? BxgyOffer
            // Without a BxgyOffer, the whole quantity becomes a single "dish" clone.
            if (bxgyOffer == null) {
                addSplitItem(list, item, "dish", item.quantity) // Treat as regular item
                return
            }
            val bogoQuantity = item.quantity

            // Add the regular purchased items (if any)
            if (bogoQuantity > bxgyOffer.itemsFree) {
                addSplitItem(list, item, "dish", bogoQuantity - bxgyOffer.itemsFree)
            }

            // Add the free items
            addSplitItem(list, item, "bogo_dish", bxgyOffer.itemsFree)
        }

        /**
         * Splits the same way as addBxgyItems, but the free count is quantityCalculatedFree and
         * the free clone is typed "free_dish". That clone is added even when the count is 0.
         */
        fun addCalculatedFreeItems(list: ArrayList<OrderItem>, item: OrderItem){
            if (item.quantity > item.quantityCalculatedFree) {
                addSplitItem(list, item, "dish", item.quantity - item.quantityCalculatedFree)
            }
            addSplitItem(list, item, "free_dish", item.quantityCalculatedFree)
        }
        /**
         * Splits into "dish" and "freebie_dish" clones using the offer's addedFreeItemQuantity.
         * Example: quantity 3 with 1 free gives dish x2 and freebie_dish x1.
         */
        fun addFreebieItems(list: ArrayList<OrderItem>, item: OrderItem) {
            // Ensure the offer is a Freebie offer
            val freebieOffer = item.offerData as? FreebieOffer
            if (freebieOffer == null) {
                addSplitItem(list, item, "dish", item.quantity) // Treat as regular item if not a valid
                // Freebie offer
                return
            }

            val purchased = item.quantity // Total quantity purchased
            val free = freebieOffer.addedFreeItemQuantity // Derive the free quantity from the offer

            // Add the regular purchased items (if any)
            if (purchased > free) {
                addSplitItem(list, item, "dish", purchased - free)
            }

            // Add the free items
            addSplitItem(list, item, "freebie_dish", free)
        }

        /**
         * Splits the same way again, using quantityCalculatedFreeAfterGold and the type
         * "gold_dish"; a zero count still adds the gold clone.
         */
        fun addGoldFreeItems(list: ArrayList<OrderItem>, item: OrderItem){
            if (item.quantity > item.quantityCalculatedFreeAfterGold) {
                addSplitItem(list, item, "dish", item.quantity - item.quantityCalculatedFreeAfterGold)
            }
            addSplitItem(list, item, "gold_dish", item.quantityCalculatedFreeAfterGold)
        }

        /** Adds the items chosen in a box combo's groups to list, as they stand. */
        fun addBoxItems(list: ArrayList<OrderItem>, item: OrderItem) {
            // Takes options from top-level groups only, and adds the entries themselves rather
            // than clones.
            item.groups.forEach { list.addAll(it.items) }
        }

        /**
         * Sets the new quantity and type on item.clone(), cast to OrderItem, and adds only that
         * clone to the list.
         */
        fun addSplitItem(list: ArrayList<OrderItem>, item: OrderItem, type: String, quantity: Int) {
            val splitItem = (item.clone() as OrderItem).apply {
                setQuantity(quantity)
                setType(type)
            }
            list.add(splitItem)
        }

        // ---------------- Offers & formatting ----------------

        fun selectedItemIdsJson(selectedItems: Map<String, ArrayList<OrderItem>>): String {
            // Adds one JSON string per entry, in the map's own iteration order. An id appears once
            // per entry, not once per unit of quantity.
            val idsArray = JsonArray().apply {
                selectedItems.values.forEach { list ->
                    list.forEach { add(it.item_id) }
                }
            }
            return idsArray.toString()
        }

        /**
         * Joins every entry list into one new list; the keys, which may be null, are ignored.
         */
        fun flattenCart(cart: Map<out String?, ArrayList<OrderItem>>): ArrayList<OrderItem> {
            val list = arrayListOf<OrderItem>()
            cart.values.forEach(list::addAll)
            return list
        }

        /**
         * For each flattened entry, takes the first offer whose data id equals the entry's offer
         * id. A BxgyOffer match puts the entry in the bucket for that id, and the Pair keeps the
         * offer data of the first entry seen. An entry without an offer id can match an offer
         * whose id is also null, but that data is then dropped at data.id?.let.
         */
        fun groupBxgyOffers(
            cart: HashMap<String, ArrayList<OrderItem>>,
            offers: List<Offer>?
        ): HashMap<String, Pair<BxgyOffer, ArrayList<OrderItem>>> {
            val grouped = HashMap<String, Pair<BxgyOffer, ArrayList<OrderItem>>>()
            flattenCart(cart).forEach { item ->
                val offer = offers?.firstOrNull { offer ->
                    (offer.offerData as? BaseOfferData)?.id == item.offerData?.id
                }
                (offer?.offerData as? BaseOfferData)?.let { data ->
                    if (data is BxgyOffer) {
                        data.id?.let {
                            val group = grouped.getOrPut(it) { data to arrayListOf() }
                            group.second.add(item)
                        }
                    }
                }
            }
            return grouped
        }

        /**
         * Works like groupBxgyOffers, but buckets entries for any offer data that is not a
         * BxgyOffer.
         */
        fun groupFreebieOffers(
            cart: HashMap<String, ArrayList<OrderItem>>,
            offers: List<Offer>?
        ): HashMap<String, Pair<BaseOfferData, ArrayList<OrderItem>>> {
            val grouped = HashMap<String, Pair<BaseOfferData, ArrayList<OrderItem>>>()
            flattenCart(cart).forEach { item ->
                val offer = offers?.firstOrNull { offer ->
                    (offer.offerData as? BaseOfferData)?.id == item.offerData?.id
                }
                (offer?.offerData as? BaseOfferData)?.let { data ->
                    if (data !is BxgyOffer) {
                        data.id?.let {
                            val group = grouped.getOrPut(it) { data to arrayListOf() }
                            group.second.add(item)
                        }
                    }
                }
            }
            return grouped
        }

        /**
         * Returns the data of the first offer that is a FreebieOffer, or null.
         */
        fun findFreebieOffer(offers: List<Offer>?): FreebieOffer? = offers?.firstOrNull { it.offerData is FreebieOffer }
            ?.offerData as? FreebieOffer

        /**
         * Keeps the entry lists whose first entry carries a FreebieOffer; the other entries of
         * each list are not checked.
         */
        fun getFreebieEntries(cart: HashMap<String, ArrayList<OrderItem>>): ArrayList<List<OrderItem>> {
            return ArrayList(cart.values.filter { it.firstOrNull()?.offerData is FreebieOffer })
        }

        /**
         * Keeps the entry lists whose first entry's itemType is "free_dish".
         */
        fun getFreeDishEntries(cart: HashMap<String, ArrayList<OrderItem>>): ArrayList<List<OrderItem>> {
            return ArrayList(cart.values.filter {  "free_dish" == (it.firstOrNull()?.itemType) })
        }


        /**
         * Starts from the last step whose minOrder the cart total reaches; a step that is not a
         * MinOrderOffer counts as minOrder 0. If no step qualifies, the result is null. When
         * shouldExcludeItemInMov is false (null skips this) and an entry with quantity is given,
         * every step is checked again with that entry's cost taken off the total.
         */
        fun findFreebieStep(
            offerData: BaseOfferData?,
            totalCartPrice: Double,
            orderItem: OrderItem?
        ): FreebieOfferStep? {
            if (offerData !is FreebieOffer) return null
            val freebieOffer = offerData as FreebieOffer
            var matchedStep = freebieOffer.getOfferSteps()?.findLast {
                totalCartPrice >= ((it as? MinOrderOffer)?.minOrder ?: 0)
            } ?: return null

            if (freebieOffer.shouldExcludeItemInMov == false
                && orderItem != null
                && orderItem.quantity > 0) {
                // Walks the steps in order. A step is kept while the total minus min(quantity, its
                // quantityLimit) units still exceeds its minOrder, so later steps that qualify
                // overwrite earlier ones. Example: total 600, unit_cost 100, quantity 1, limit 1,
                // minOrder 400 gives 500 > 400, so the step is kept.
                freebieOffer.getOfferSteps()?.forEachIndexed { index, realStep ->
                    val quantity =
                        orderItem.quantity.coerceAtMost(realStep.quantityLimit ?: 0)
                    if (totalCartPrice - quantity * orderItem.unit_cost >
                        (realStep.minOrder ?: 0)) {
                        matchedStep = realStep
                    } else {
                        // Compare against the previous step's quantity limit
                        val exchangeStep =
                            freebieOffer.getOfferSteps()?.getOrNull(index - 1)
                                ?: realStep

                        // For a failing step, the total minus the previous step's quantityLimit
                        // units (this step's own for the first step) is compared with >= to this
                        // step's minOrder; if it reaches, this step is returned at once. Example:
                        // 500 - 1*100 = 400 >= 400 returns it.
                        if (totalCartPrice - (exchangeStep.quantityLimit ?: 0) * orderItem.unit_cost >=
                            (realStep.minOrder ?: 0)) {
                            return realStep
                        }
                    }
                }
            }
            // Without an early return, the result is the last step kept by the loop, or the first
            // match when the loop was skipped.
            return matchedStep

        }

        /**
         * Writes one JSON object per entry with its id, name, categoryId under category_name,
         * total_cost as item_price, an is_customizable flag and its tag slugs.
         */
        fun toJsonString(data: List<OrderItem>): String{
            val jsonArray = JsonArray()
            data.forEach { orderItem ->
                val jsonObject = JsonObject().apply {
                    addProperty("item_id", orderItem.item_id)
                    addProperty("item_name", orderItem.item_name)
                    addProperty("category_name", orderItem.categoryId)
                    addProperty("item_price", orderItem.total_cost)

                    addProperty("is_customizable", orderItem.groups.isNullOrEmpty())

                    val tagsArray = JsonArray()
                    orderItem.tagSlugs.forEach { tag ->
                        tagsArray.add(tag)
                    }
                    add("tag_slugs", tagsArray)
                }

                jsonArray.add(jsonObject)
            }

            return jsonArray.toString()


        }

        /**
         * For each filter, adds every code from MenuFilter.dietCodes that is a key in its map,
         * then joins them with commas. A code repeats when several filters hold it, and null input
         * gives an empty string.
         */
        fun getFilterCodes(filters: List<MenuFilter.FilterDTO>?): String {
            val codes = ArrayList<String>()
            filters?.forEach { filterDto ->
                MenuFilter.dietCodes?.forEach { code ->
                    if (filterDto.codeAndRecommendedFiltersMap.containsKey(code)) {
                        codes.add(code)
                    }
                }
            }
            return codes.joinToString(separator = ",")
        }

        /**
         * A JSON array with one entry for the item and one for each selected option in its groups
         * (at every level): id, tag slugs and price.
         */
        fun jsonSerializeItemTagAndPrice(item: ZMenuItem): String {
            // Puts the root first, then the selected options in collectMenuItems order. item_price
            // is each node's own price, neither multiplied by quantity nor summed.
            val jsonArray = JsonArray()
            val nestedItems = ArrayList<ZMenuItem>()
            collectMenuItems(nestedItems, item)
            (listOf(item) + nestedItems.filter { it.getIsSelected() }).forEach { menuItem ->
                jsonArray.add(JsonObject().apply {
                    addProperty("item_id", menuItem.id)
                    val tagsArray = JsonArray()
                    menuItem.tags?.forEach { tag -> tagsArray.add(tag) }
                    add("tag_slugs", tagsArray)
                    addProperty("item_price", menuItem.price)
                })
            }
            return jsonArray.toString()
        }
    }
}
