/*
 * Grid span lookup that returns the fragment adapter's row at a position. It returns null when the
 * adapter is null or getItemOrNull returns null.
 */
package pro.membership.ui

import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager.ItemLookup
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class MembershipItemProvider(private val fragment: ProMembershipFragment) : ItemLookup {
    override fun getItem(position: Int): UniversalRvData? {
        return fragment.adapter?.getItemOrNull(position) as UniversalRvData?
    }
}
