/*
 * Holds the list rows together with a separate list of items for the bottom layout.
 */
package app.fw.formerror

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class RvDataListWithBottomLayout(val rvData: List<UniversalRvData>, val bottomLayoutData: List<UniversalRvData>)
