/*
 * Contract that converts fetched plan page data into list items and header data; the header
 * mapping takes and returns nullable values.
 */
package app.pro.planpage.ui

import com.application.zomato.pro.planPage.data.ProHomePageData
import com.application.zomato.pro.planPage.data.ProPlanPageHeaderData
import com.application.zomato.pro.planPage.domain.ZProPlanPageHeaderData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface PlanPageMapper {
    fun toRvItems(proPlanPageData: ProHomePageData): List<UniversalRvData>

    fun toHeaderData(data: ProPlanPageHeaderData?): ZProPlanPageHeaderData?

}
