/*
 * Callback contract invoked with a collapsible button's renderer data when it is clicked.
 */
package ui.rv.snap

import com.zomato.ui.lib.data.zbutton.ZCollapsibleButtonRendererData

interface CollapsibleItemClickListener {
    fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData)
}
