/*
 * Two page states, Success and Refresh, each carrying fetched page data; they differ only in type.
 */
package app.pro.planpage.ui

import com.application.zomato.pro.planPage.data.ProHomePageData

sealed class PlanPageState {

    class Success(
        val pageData: ProHomePageData
    ) : PlanPageState()

    class Refresh(
        val pageData: ProHomePageData
    ) : PlanPageState()
}
