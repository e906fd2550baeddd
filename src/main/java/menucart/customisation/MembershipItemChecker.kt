/*
 * Tells whether the held menu item has item type "membership"; a null item gives false.
 */
package menucart.customisation

import com.library.zomato.ordering.menucart.rv.data.MenuItemData

class MembershipItemChecker {
    /**
     * The item checked by [isMembershipItem].
     */
    var item: MenuItemData? = null

    val isMembershipItem: Boolean
        get() = item?.itemType == "membership"
}
