/*
 * Contract for hiding and restoring the child rows that follow a collapsible header.
 */
package app.collapse

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface CollapseController {
    fun toggle(data: UniversalRvData)
    fun resetCollapsed(data: UniversalRvData)
    fun collapseGroups(data: List<UniversalRvData>): List<UniversalRvData>
}
