/*
 * Runs as a Callable that attaches modifier group containers to each menu item, skipping items
 * with no modifier group ids. For each id present in groupsById, the container returned by
 * ZMenuGroup.Container.getInstance, given one ByteArrayOutputStream shared per item, is appended
 * in id order. Ids missing from groupsById are dropped, and the returned string is always empty.
 */
package app.menu.curation

import app.utils.CollectionUtils
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable

class GroupContainerBuilder(@JvmField val menuItems: List<ZMenuItem.Container>, @JvmField val menuGroups: List<ZMenuGroup.Container>, @JvmField val groupsById: HashMap<String, ZMenuGroup.Container>) : Callable<String> {
    override fun call(): String {
        for (container in menuItems) {
            val menuItem = container.menuItem
            if (CollectionUtils.isNullOrEmpty(menuItem.modifierGroupIds)) continue
            // The list is replaced rather than extended, so a second run does not duplicate
            // groups.
            menuItem.groupContainers = ArrayList()
            val baos = ByteArrayOutputStream()
            for (groupId in menuItem.modifierGroupIds) {
                if (groupsById.containsKey(groupId)) {
                    val groupContainer = groupsById[groupId]!!
                    val copiedGroup = ZMenuGroup.Container.getInstance(groupContainer, baos)
                    menuItem.groupContainers.add(copiedGroup)
                }
            }
        }
        return ""
    }
}
