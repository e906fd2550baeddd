/*
 * Contract that takes page actions and states, reports action errors, and exposes the page model
 * as observable LiveData.
 */
package app.pro.planpage.ui

import androidx.lifecycle.LiveData
import com.application.zomato.pro.planPage.domain.ProPlanPageActionError

interface PlanPageActionHandler {
    fun handleAction(action: PlanPageAction)
    fun renderState(state: PlanPageState)

    fun onActionError(error: ProPlanPageActionError)

    val pageModel: LiveData<ProPlanPageModel>
}
